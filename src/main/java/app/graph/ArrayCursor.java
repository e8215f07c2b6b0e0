/*
 * Walks a snapshot array both ways, starting at index 0; ok() is false once the index leaves the
 * array, and on an empty array toLast() sets -1, so ok() stays false.
 */
package app.graph;

/**
 * An edge and list cursor over a fixed array.
 */
class ArrayCursor implements EdgeCursor, ListCursor
{
	private final Object[] items;
	private int index;

	ArrayCursor(Object[] items)
	{
		this.items = items;
	}

	public boolean ok()
	{
		return index >= 0 && index < items.length;
	}

	public NodeEdge edge()
	{
		return (NodeEdge) items[index];
	}

	public Object current()
	{
		return items[index];
	}

	public void next()
	{
		index++;
	}

	public void prev()
	{
		index--;
	}

	public void toLast()
	{
		index = items.length - 1;
	}

	public int size()
	{
		return items.length;
	}
}
