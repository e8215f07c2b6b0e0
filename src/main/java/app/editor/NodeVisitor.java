package app.editor;

/**
 * A visitor class which implements some inspection or translation on a node.
 */
public interface NodeVisitor
{
	/**
	 * Visits a node for further processing.
	 * @param node the node to process.
	 */
	public void visit(Group node);
}
