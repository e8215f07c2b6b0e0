/*
 * A directed edge between two nodes of one group.
 */
package app.graph;

public class NodeEdge
{
	private final GraphNode source, target;
	NodeEdge next;

	NodeEdge(GraphNode source, GraphNode target)
	{
		this.source = source;
		this.target = target;
	}

	public GraphNode source()
	{
		return source;
	}

	public GraphNode target()
	{
		return target;
	}

	/** The node the edge leaves, its source. */
	public GraphNode node()
	{
		return source;
	}

	/** The next outgoing edge of the same source, or null. */
	public NodeEdge nextSibling()
	{
		return next;
	}
}
