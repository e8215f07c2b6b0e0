package app.editor;

import java.util.concurrent.atomic.AtomicBoolean;

import app.graph.GraphNode;

/**
 * Edits one node at a time and holds a copy of its flag.
 */
public class NodeEditor
{
	/** The flag of the node being edited. */
	final AtomicBoolean flag = new AtomicBoolean();
	/** The node being edited. */
	GraphNode node;

	/** Edits a node: runs a FlagUpdateTask for it. */
	public boolean edit(GraphNode n)
	{
		return new FlagUpdateTask(this, n).execute();
	}

	/** Makes the node the one being edited. */
	void apply(GraphNode n)
	{
		node = n;
	}
}
