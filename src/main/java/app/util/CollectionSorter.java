/*
 * Sorts a list in place with the given comparator through Collections.sort, which keeps equal
 * items in their order.
 */
package app.util;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sorts lists.
 */
public final class CollectionSorter
{
	private CollectionSorter()
	{
	}

	public static void sort(List list, Comparator c)
	{
		Collections.sort(list, c);
	}
}
