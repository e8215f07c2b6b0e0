package app.editor;

/**
 * A recorded change that can be undone and redone.
 */
abstract class AbstractEdit
{
	public abstract void undo();

	public abstract void redo();
}
