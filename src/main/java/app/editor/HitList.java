/*
 * Keeps hit items in the order added; its iterator reads them by index over the live list.
 */
package app.editor;

import java.util.ArrayList;

/**
 * The items found at a point, topmost kind first.
 */
public class HitList
{
	private final ArrayList items = new ArrayList();

	public void add(Object item)
	{
		items.add(item);
	}

	public P.graph.ItemIterator iterator()
	{
		return new P.graph.ItemIterator() {
			private int index;

			public boolean hasNext()
			{
				return index < items.size();
			}

			// Does not advance: repeated calls return the same item until advance() is called.
			public Object next()
			{
				return items.get(index);
			}

			public void advance()
			{
				index++;
			}
		};
	}
}
