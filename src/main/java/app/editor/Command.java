package app.editor;

/**
 * An action run once.
 */
interface Command
{
	boolean execute();
}
