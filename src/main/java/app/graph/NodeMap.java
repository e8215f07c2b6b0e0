package app.graph;

/**
 * Stores an int for each node or edge.
 */
public interface NodeMap
{
	int getInt(Object key);

	void setInt(Object key, int value);
}
