/*
 * An ordered list of nodes, such as the nodes of a move.
 */
package app.graph;

import java.util.ArrayList;

public class NodePath
{
	private final ArrayList nodes = new ArrayList();

	public NodePath()
	{
	}

	public NodePath(GraphNode first)
	{
		nodes.add(first);
	}

	public void add(GraphNode n)
	{
		nodes.add(n);
	}

	public int size()
	{
		return nodes.size();
	}

	public GraphNode last()
	{
		return (GraphNode) nodes.get(nodes.size() - 1);
	}

	public NodeCursor cursor()
	{
		return new ArrayNodeCursor(nodes.toArray());
	}
}
