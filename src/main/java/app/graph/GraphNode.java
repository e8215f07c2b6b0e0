/*
 * A node of one group. Its outgoing edges form a chain through NodeEdge.nextSibling; its incoming
 * edge is the one that links it under its parent in a structure of mirrors.
 */
package app.graph;

public class GraphNode
{
	GroupNode group;
	NodeEdge firstOut, lastOut, in;
	int childCount;
	private boolean flag;

	GraphNode(GroupNode group)
	{
		this.group = group;
	}

	/** The group holding this node, or null once it is removed. */
	public GroupNode group()
	{
		return group;
	}

	/** The first outgoing edge, or null. */
	public NodeEdge firstEdge()
	{
		return firstOut;
	}

	/** The incoming edge that links this node under its parent, or null. */
	public NodeEdge nextEdge()
	{
		return in;
	}

	/** The number of outgoing edges. */
	public int childCount()
	{
		return childCount;
	}

	public boolean getFlag()
	{
		return flag;
	}

	public void setFlag(boolean flag)
	{
		this.flag = flag;
	}

	/** The node's text as its group knows it, so a JTree row reads as the node. */
	public String toString()
	{
		return group == null ? "" : group.textOf(this);
	}
}
