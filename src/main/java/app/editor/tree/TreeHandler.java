package app.editor.tree;

/** A strategy of a realizer configuration for nested nodes. */
public interface TreeHandler
{
}
