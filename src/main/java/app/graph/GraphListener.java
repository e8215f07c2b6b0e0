package app.graph;

/**
 * Hears the GraphEvents of a group.
 */
public interface GraphListener
{
	void onGraphEvent(GraphEvent e);
}
