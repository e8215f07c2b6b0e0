/*
 * A change of a group: 0 node added, 2 node about to be removed, 3 node removed, 11 node path
 * moved, 12 and 13 batch start and end.
 */
package app.graph;

public class GraphEvent
{
	private final int type;
	private final Object child;
	private final GroupNode parent;

	public GraphEvent(int type, Object child, GroupNode parent)
	{
		this.type = type;
		this.child = child;
		this.parent = parent;
	}

	public int type()
	{
		return type;
	}

	/** The node the change is about, or a NodePath for type 11. */
	public Object child()
	{
		return child;
	}

	public GroupNode parent()
	{
		return parent;
	}
}
