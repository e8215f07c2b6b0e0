package app.graph;

/**
 * A cursor over edges: edge() is the current edge, next() moves on.
 */
public interface EdgeCursor
{
	boolean ok();

	NodeEdge edge();

	void next();

	int size();
}
