package app.editor;

/**
 * A plot item's link in its scene's chain: a change of the scene repaints the views of the item's
 * model.
 */
class DelegateListener implements app.event.PlotElement
{
	private final GraphUserObject model;

	DelegateListener(PlotItem item, GraphUserObject model)
	{
		this.model = model;
	}

	public void refresh()
	{
		model.refresh();
	}
}
