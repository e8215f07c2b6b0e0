package app.editor;

import app.graph.GraphNode;

/**
 * What a GraphUserObject tells the graph that binds it.
 */
public interface GraphViewSupport
{
	/** A node's labels changed. */
	void nodeChanged(GraphNode n);
}
