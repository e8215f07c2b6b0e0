/*
 * Reads a snapshot array from index 0; next() returns the current node without moving, so a loop
 * must call step() after each read.
 */
package app.graph;

/**
 * A NodeCursor over a fixed array of nodes.
 */
class ArrayNodeCursor implements NodeCursor
{
	private final Object[] items;
	private int index;

	ArrayNodeCursor(Object[] items)
	{
		this.items = items;
	}

	public boolean hasNext()
	{
		return index < items.length;
	}

	public GraphNode next()
	{
		return (GraphNode) items[index];
	}

	public void step()
	{
		index++;
	}

	public int size()
	{
		return items.length;
	}
}
