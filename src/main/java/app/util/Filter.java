package app.util;

/**
 * Decides whether an item is taken.
 */
public interface Filter
{
	boolean accepts(Object item);
}
