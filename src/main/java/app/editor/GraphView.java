/*
 * Shows a GraphUserObject placed by a Layout: node frames, edge routes and, through a GraphPainter
 * over its GraphRenderer, their labels. Its zoom goes through a ScaleSet; mouse moves reach its
 * view modes in world coordinates. It finds the items at a point with pick and prints what it
 * paints through its PrintAction.
 */
package app.editor;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Action;
import javax.swing.JComponent;

import app.geom.Box;
import app.graph.EdgeCursor;
import app.graph.GraphNode;
import app.graph.NodeCursor;
import app.graph.NodeEdge;
import app.layout.EdgeRoute;
import app.layout.Layout;
import app.layout.NodeBounds;

public class GraphView extends JComponent
{
	/** How far from an edge's route, in pixels, a point still hits it. */
	private static final double TOLERANCE = 3;

	private final GraphUserObject graph;
	private final Layout layout;
	private final ArrayList modes = new ArrayList();
	private final ScaleSet scales = new ScaleSet(true);
	private final GraphPainter painter = new RendererAdapter(new LabelRenderer());
	private final PrintAction printAction = new PrintAction(this);
	private final PrintProgress printProgress = new PrintProgress();
	private PrinterJob printerJob;
	private PageFormat pageFormat;
	private boolean printInBackground;

	public GraphView(GraphUserObject graph, Layout layout)
	{
		this.graph = graph;
		this.layout = layout;
		graph.views.add(this);
		addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseMoved(MouseEvent e)
			{
				double zoom = getZoom();
				Object[] all = modes.toArray();
				for (int i = 0; i < all.length; i++) {
					((ViewBase) all[i]).mouseMoved(e.getX() / zoom, e.getY() / zoom);
				}
			}
		});
	}

	public GraphUserObject getGraph()
	{
		return graph;
	}

	/** Adds a view mode that hears the mouse moves. */
	public void addViewMode(ViewBase mode)
	{
		mode.view = this;
		modes.add(mode);
	}

	public void setZoom(double zoom)
	{
		scales.scale(zoom);
		repaint();
	}

	public double getZoom()
	{
		return ((ScalerImpl) ScaleSet.getXScaler(scales)).getFactor();
	}

	public Action getPrintAction()
	{
		return printAction;
	}

	public boolean isPrintInBackground()
	{
		return printInBackground;
	}

	public void setPrintInBackground(boolean b)
	{
		printInBackground = b;
	}

	/**
	 * The items at a world point, of the kinds asked for (1 nodes, 2 edges, 16 labels, 32 ports,
	 * 64 groups), in that order; with selectedOnly only selected nodes count.
	 */
	public HitList pick(double x, double y, int kinds, boolean selectedOnly)
	{
		HitList hits = new HitList();
		if ((kinds & 1) != 0) {
			for (NodeCursor c = graph.nodes(); c.hasNext(); c.step()) {
				NodeBounds b = layout.getNodeBounds(c.next());
				if (b != null && new Rectangle2D.Double(b.getX(), b.getY(), b.getWidth(), b.getHeight()).contains(x, y)
					&& (!selectedOnly || graph.accepts(c.next()))) {
					hits.add(c.next());
				}
			}
		}
		if ((kinds & 2) != 0) {
			for (EdgeCursor c = graph.edges(); c.ok(); c.next()) {
				Path2D route = route(c.edge());
				if (route != null && distance(route, x, y) <= TOLERANCE / getZoom()) {
					hits.add(c.edge());
				}
			}
		}
		if ((kinds & 16) != 0) {
			addHits(hits, labels(), x, y);
		}
		if ((kinds & 32) != 0) {
			addHits(hits, graph.ports, x, y);
		}
		if ((kinds & 64) != 0) {
			addHits(hits, graph.groups, x, y);
		}
		return hits;
	}

	private static void addHits(HitList hits, ArrayList items, double x, double y)
	{
		for (int i = 0; i < items.size(); i++) {
			Object o = items.get(i);
			Box b = o instanceof Label ? ((Label) o).getBox() : o instanceof Port ? ((Port) o).box : ((Group) o).box;
			if (b != null && b.contains(x, y)) {
				hits.add(o);
			}
		}
	}

	private ArrayList labels()
	{
		ArrayList all = new ArrayList();
		ArrayList lists = new ArrayList(graph.nodeLists.values());
		lists.addAll(graph.edgeLists.values());
		for (Iterator i = lists.iterator(); i.hasNext();) {
			all.addAll(((NodeList) i.next()).labels);
		}
		return all;
	}

	/** The polyline of an edge, or null when an end node has no bounds. */
	private Path2D route(NodeEdge e)
	{
		NodeBounds s = layout.getNodeBounds(e.source()), t = layout.getNodeBounds(e.target());
		if (s == null || t == null) {
			return null;
		}
		EdgeRoute r = layout.getRoute(e);
		Path2D p = new Path2D.Double();
		p.moveTo(s.getCenterX() + r.getSourcePoint().x, s.getCenterY() + r.getSourcePoint().y);
		for (int i = 0; i < r.pointCount(); i++) {
			p.lineTo(r.getPoint(i).x, r.getPoint(i).y);
		}
		p.lineTo(t.getCenterX() + r.getTargetPoint().x, t.getCenterY() + r.getTargetPoint().y);
		return p;
	}

	private static double distance(Path2D route, double x, double y)
	{
		double best = Double.MAX_VALUE;
		double[] c = new double[6];
		double px = 0, py = 0;
		for (java.awt.geom.PathIterator i = route.getPathIterator(null); !i.isDone(); i.next()) {
			int type = i.currentSegment(c);
			if (type != java.awt.geom.PathIterator.SEG_MOVETO) {
				best = Math.min(best, Line2D.ptSegDist(px, py, c[0], c[1], x, y));
			}
			px = c[0];
			py = c[1];
		}
		return best;
	}

	protected void paintComponent(Graphics g)
	{
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setColor(Color.WHITE);
		g2.fillRect(0, 0, getWidth(), getHeight());
		paintGraph(g2);
		g2.dispose();
	}

	/** Paints the graph at the view's zoom: routes and frames, then labels through the painter. */
	void paintGraph(Graphics2D g2)
	{
		double zoom = getZoom();
		g2.scale(zoom, zoom);
		g2.setStroke(new BasicStroke((float) ScaleSet.getXAdjuster(scales).adjust(1, zoom)));
		g2.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, (int) ScaleSet.getYAdjuster(scales).adjust(12, zoom)));
		g2.setColor(Color.BLACK);
		PaintModel model = painter.getModel();
		for (EdgeCursor c = graph.edges(); c.ok(); c.next()) {
			Path2D route = route(c.edge());
			if (route != null) {
				g2.draw(route);
				Rectangle2D r = route.getBounds2D();
				model.box = new Box(r.getX(), r.getY(), r.getWidth(), r.getHeight());
				painter.paint(g2, graph.getEdgeList(c.edge()));
			}
		}
		for (NodeCursor c = graph.nodes(); c.hasNext(); c.step()) {
			NodeBounds b = layout.getNodeBounds(c.next());
			if (b != null) {
				g2.draw(new Rectangle2D.Double(b.getX(), b.getY(), b.getWidth(), b.getHeight()));
				model.box = new Box(b.getX(), b.getY(), b.getWidth(), b.getHeight());
				painter.paintOverlay(g2, graph.getNodeList(c.next()));
			}
		}
	}

	/** The job the view prints with; a caller may choose its print service. */
	public static PrinterJob getPrinterJob(GraphView v)
	{
		if (v.printerJob == null) {
			v.printerJob = PrinterJob.getPrinterJob();
		}
		return v.printerJob;
	}

	/** Prints the graph on one page, as the view paints it. */
	static Printable getPrintable(final GraphView v)
	{
		return new Printable() {
			public int print(Graphics g, PageFormat pf, int page)
			{
				if (page > 0) {
					return NO_SUCH_PAGE;
				}
				Graphics2D g2 = (Graphics2D) g;
				g2.translate(pf.getImageableX(), pf.getImageableY());
				v.paintGraph(g2);
				return PAGE_EXISTS;
			}
		};
	}

	static PageFormat getPageFormat(GraphView v)
	{
		if (v.pageFormat == null) {
			v.pageFormat = getPrinterJob(v).defaultPage();
		}
		return v.pageFormat;
	}

	static PrintProgress getPrintProgress(GraphView v)
	{
		return v.printProgress;
	}
}
