package app.graph;

/**
 * A cursor that moves both ways over a list.
 */
public interface ListCursor
{
	boolean ok();

	void next();

	void prev();

	void toLast();

	Object current();
}
