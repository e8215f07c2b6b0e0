/*
 * A group whose nodes and edges carry labels, as the editor shows them. It keeps the selection,
 * the ports and groups drawn over it, and the edits recorded on it: prepare records the node lists
 * before a change, record a list of commands, and undo and redo walk back and forth through them.
 */
package app.editor;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import app.graph.CommandList;
import app.graph.GraphNode;
import app.graph.GroupNode;
import app.graph.NodeCursor;
import app.graph.NodeEdge;

public class GraphUserObject extends GroupNode
{
	final HashMap nodeLists = new HashMap();
	final HashMap edgeLists = new HashMap();
	final ArrayList ports = new ArrayList();
	final ArrayList groups = new ArrayList();
	final ArrayList views = new ArrayList();
	private final HashSet selection = new HashSet();
	private final ArrayList edits = new ArrayList();
	private int done;
	private GraphViewSupport viewSupport;

	/** The node's labels; a node without any gets an empty list. */
	public NodeList getNodeList(GraphNode n)
	{
		NodeList l = (NodeList) nodeLists.get(n);
		if (l == null) {
			l = new NodeList();
			nodeLists.put(n, l);
		}
		return l;
	}

	public void setNodeList(GraphNode n, NodeList l)
	{
		nodeLists.put(n, l);
		if (viewSupport != null) {
			viewSupport.nodeChanged(n);
		}
	}

	/** The edge's labels; an edge without any gets an empty list. */
	public EdgeList getEdgeList(NodeEdge e)
	{
		EdgeList l = (EdgeList) edgeLists.get(e);
		if (l == null) {
			l = new EdgeList();
			edgeLists.put(e, l);
		}
		return l;
	}

	public void setEdgeList(NodeEdge e, EdgeList l)
	{
		edgeLists.put(e, l);
	}

	/** Moves a node of another group here, bringing its labels and its selection. */
	public void adopt(GraphNode n)
	{
		GroupNode from = n.group();
		super.adopt(n);
		if (from instanceof GraphUserObject && from != this) {
			Object l = ((GraphUserObject) from).nodeLists.remove(n);
			if (l != null) {
				nodeLists.put(n, l);
			}
			if (((GraphUserObject) from).selection.remove(n)) {
				selection.add(n);
			}
		}
	}

	/** Sets the text of the node's first label, keeping its box. */
	public void setText(GraphNode n, String text)
	{
		NodeList l = getNodeList(n).copy();
		if (l.size() == 0) {
			l.add(new Label(text, null));
		} else {
			l.labels.set(0, new Label(text, l.get(0).getBox()));
		}
		setNodeList(n, l);
	}

	protected String textOf(GraphNode n)
	{
		NodeList l = (NodeList) nodeLists.get(n);
		return l == null || l.size() == 0 || l.get(0).getText() == null ? "" : l.get(0).getText();
	}

	/** Records the lists of these nodes before a change, so the change can be undone. */
	public void prepare(NodeCursor nodes)
	{
		record(new GraphStateEdit(this, nodes, null, false));
	}

	/** Records commands that were carried out as one edit. */
	public void record(CommandList commands)
	{
		record(new CompoundEdit(commands));
	}

	private void record(AbstractEdit edit)
	{
		while (edits.size() > done) {
			edits.remove(edits.size() - 1);
		}
		edits.add(edit);
		done++;
	}

	/** Undoes the last recorded edit; false when there is none. */
	public boolean undo()
	{
		if (done == 0) {
			return false;
		}
		((AbstractEdit) edits.get(--done)).undo();
		refresh();
		return true;
	}

	/** Redoes the last undone edit; false when there is none. */
	public boolean redo()
	{
		if (done == edits.size()) {
			return false;
		}
		((AbstractEdit) edits.get(done++)).redo();
		refresh();
		return true;
	}

	/** Repaints the views that show this object. */
	public void refresh()
	{
		for (int i = 0; i < views.size(); i++) {
			((Component) views.get(i)).repaint();
		}
	}

	/** Whether the node is selected. */
	public boolean accepts(GraphNode n)
	{
		return selection.contains(n);
	}

	public void setSelected(GraphNode n, boolean selected)
	{
		if (selected) {
			selection.add(n);
		} else {
			selection.remove(n);
		}
	}

	public void setViewSupport(GraphViewSupport support)
	{
		viewSupport = support;
	}

	public void addPort(Port p)
	{
		ports.add(p);
	}

	public void addGroup(Group g)
	{
		groups.add(g);
	}
}
