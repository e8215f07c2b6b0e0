package app.editor;

/**
 * A mode of a GraphView: it hears the mouse moves of the view in world coordinates.
 */
public abstract class ViewBase
{
	/** The view this mode was added to. */
	protected GraphView view;

	/** The object the view shows. */
	protected GraphUserObject getGraph()
	{
		return view.getGraph();
	}

	/** A hook to drop hits before they are used; it keeps all. */
	protected void filterHits(HitList hits)
	{
	}

	public void mouseMoved(double x, double y)
	{
	}
}
