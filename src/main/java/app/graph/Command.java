package app.graph;

/**
 * A change that can be undone and redone.
 */
public interface Command
{
	void undo();

	void redo();
}
