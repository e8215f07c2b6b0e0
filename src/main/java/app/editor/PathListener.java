package app.editor;

import app.graph.GraphNode;
import app.graph.NodeEdge;

/**
 * Hears the construction of a path of nodes and the relations found along it.
 */
interface PathListener
{
	void onStep(int size);

	boolean flush(int size);

	void recordRelation(GraphNode left, NodeEdge edge, GraphNode right, int position);

	boolean addRelation(GraphNode left, NodeEdge edge, GraphNode right, int position);

	void addNode(GraphNode node);
}
