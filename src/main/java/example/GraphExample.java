/*
 * The library's example: a small nested graph shown as a JTree beside a GraphView with tooltips
 * and a popup menu. With a file name as argument it prints the view to that PostScript file
 * through the JDK's PostScript stream print service instead, and exits.
 */
package example;

import java.awt.print.PrinterJob;
import java.io.FileOutputStream;

import javax.print.StreamPrintServiceFactory;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import app.editor.GraphUserObject;
import app.editor.GraphView;
import app.editor.PopupMenuHandler;
import app.editor.TooltipHandler;
import app.graph.GraphNode;
import app.layout.Layout;
import app.layout.NodeBounds;
import ui.tree.Graph;
import ui.tree.GraphTreeModel;
import ui.tree.RootAwareCellRenderer;

public class GraphExample
{
	public static void main(String[] args) throws Exception
	{
		GraphUserObject root = new GraphUserObject();
		Layout layout = new Layout();
		// Each node gets an 80 by 30 frame at the given corner, so Start centres on (80, 55) and
		// Work on (240, 55).
		GraphNode a = node(root, layout, "Start", 40, 40);
		GraphNode b = node(root, layout, "Work", 200, 40);
		GraphNode g = node(root, layout, "Team", 120, 160);
		// link takes the child first, so this line makes Start the parent of Work, and the next
		// line makes Work the parent of Team.
		root.link(b, a);
		root.link(g, b);
		GraphUserObject team = new GraphUserObject();
		team.setText(team.createNode(), "Ann");
		team.setText(team.createNode(), "Bob");

		Graph graph = new Graph(root);
		// Makes Team a group node whose members are Ann and Bob; setChildGroup registers that
		// group with the graph, so its nodes are reported as added.
		graph.setChildGroup(g, team);
		graph.setExpanded(g, true);

		final GraphView view = new GraphView(root, layout);
		view.addViewMode(new TooltipHandler());
		view.addMouseListener(new PopupMenuHandler(view));
		if (args.length > 0) {
			// Looks up the JDK's stream print services that produce PostScript; the first one
			// found writes to the named file.
			StreamPrintServiceFactory[] f = PrinterJob.lookupStreamPrintServices("application/postscript");
			GraphView.getPrinterJob(view).setPrintService(f[0].getPrintService(new FileOutputStream(args[0])));
			view.setPrintInBackground(true);
			// Printing runs through the view's print action, and main then returns without
			// building any window.
			view.getPrintAction().actionPerformed(null);
			return;
		}
		final JTree tree = new JTree(new GraphTreeModel(graph));
		tree.setCellRenderer(new RootAwareCellRenderer());
		tree.setEditable(true);
		// The frame is built and shown on the event dispatch thread, as Swing requires.
		SwingUtilities.invokeLater(new Runnable() {
			public void run()
			{
				JFrame frame = new JFrame("Graph example");
				frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				// The tree goes on the left and the view on the right of a split pane.
				frame.add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree), view));
				frame.setSize(560, 320);
				frame.setVisible(true);
			}
		});
	}

	/**
	 * Creates a node in the group, sets its text and gives it an 80 by 30 frame whose top-left
	 * corner is (x, y).
	 */
	private static GraphNode node(GraphUserObject group, Layout layout, String text, int x, int y)
	{
		GraphNode n = group.createNode();
		group.setText(n, text);
		layout.setNodeBounds(n, new NodeBounds(x, y, 80, 30));
		return n;
	}
}
