/*
 * The nodes and edges of one group. Creating and removing nodes is reported as GraphEvents to the
 * group's listeners: 0 for a node added; 2 then 3 for a node removed, 2 while it is still in the
 * group and 3 after.
 */
package app.graph;

import java.util.ArrayList;

public class GroupNode
{
	private final ArrayList nodes = new ArrayList();
	private final ArrayList edges = new ArrayList();
	private final ArrayList listeners = new ArrayList();
	private Object owner;

	/** Creates a node in this group. */
	public GraphNode createNode()
	{
		GraphNode n = new GraphNode(this);
		nodes.add(n);
		fire(new GraphEvent(0, n, this));
		return n;
	}

	/** Adds an edge parent -> child and makes it the child's incoming edge. */
	public NodeEdge link(GraphNode child, GraphNode parent)
	{
		NodeEdge e = new NodeEdge(parent, child);
		if (parent.lastOut == null) {
			parent.firstOut = e;
		} else {
			parent.lastOut.next = e;
		}
		parent.lastOut = e;
		parent.childCount++;
		child.in = e;
		edges.add(e);
		return e;
	}

	/** Removes one edge from this group and from its source's chain. */
	public void unlink(NodeEdge e)
	{
		if (!edges.remove(e)) {
			return;
		}
		GraphNode s = e.source();
		NodeEdge prev = null;
		for (NodeEdge c = s.firstOut; c != e; c = c.next) {
			prev = c;
		}
		if (prev == null) {
			s.firstOut = e.next;
		} else {
			prev.next = e.next;
		}
		if (s.lastOut == e) {
			s.lastOut = prev;
		}
		s.childCount--;
		e.next = null;
		if (e.target().in == e) {
			e.target().in = null;
		}
	}

	/** Removes a node of this group together with its edges. */
	public void remove(GraphNode n)
	{
		if (n == null || !nodes.contains(n)) {
			return;
		}
		fire(new GraphEvent(2, n, this));
		nodes.remove(n);
		unlinkEdgesOf(n);
		n.group = null;
		fire(new GraphEvent(3, n, this));
	}

	/** Removes the edges of this group that touch the node. */
	private void unlinkEdgesOf(GraphNode n)
	{
		Object[] all = edges.toArray();
		for (int i = 0; i < all.length; i++) {
			NodeEdge e = (NodeEdge) all[i];
			if (e.source() == n || e.target() == n) {
				unlink(e);
			}
		}
	}

	/** Moves a node of another group into this one, dropping its edges there. */
	public void adopt(GraphNode n)
	{
		GroupNode from = n.group;
		if (from != null && from != this) {
			from.unlinkEdgesOf(n);
			from.nodes.remove(n);
			nodes.add(n);
			n.group = this;
		}
	}

	public NodeCursor nodes()
	{
		return new ArrayNodeCursor(nodes.toArray());
	}

	/** This group's nodes in order. */
	public NodeCursor childCursor()
	{
		return nodes();
	}

	public EdgeCursor edges()
	{
		return new ArrayCursor(edges.toArray());
	}

	public int indexOf(GraphNode n)
	{
		return nodes.indexOf(n);
	}

	public void setOwner(Object owner)
	{
		this.owner = owner;
	}

	public Object getOwner()
	{
		return owner;
	}

	public void addGraphListener(GraphListener l)
	{
		if (!listeners.contains(l)) {
			listeners.add(l);
		}
	}

	/** Hands an event to every listener of this group. */
	public void fire(GraphEvent e)
	{
		Object[] all = listeners.toArray();
		for (int i = 0; i < all.length; i++) {
			((GraphListener) all[i]).onGraphEvent(e);
		}
	}

	/** The text a node of this group shows; a plain group has none. */
	protected String textOf(GraphNode n)
	{
		return "";
	}
}
