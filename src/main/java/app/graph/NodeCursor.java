package app.graph;

/**
 * A cursor over nodes: next() is the current node and does not move, step() moves on.
 */
public interface NodeCursor
{
	boolean hasNext();

	GraphNode next();

	void step();

	int size();
}
