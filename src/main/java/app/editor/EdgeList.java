package app.editor;

/**
 * The labels of an edge and a set of properties beside them.
 */
public class EdgeList extends NodeList
{
	public NodeList copy()
	{
		return copyInto(new EdgeList());
	}
}
