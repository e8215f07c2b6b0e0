package P.graph;

/**
 * An iterator whose next() is the current item and does not move; advance() moves on.
 */
public interface ItemIterator
{
	boolean hasNext();

	Object next();

	void advance();
}
