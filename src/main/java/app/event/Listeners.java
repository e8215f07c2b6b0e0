package app.event;

/**
 * Creates chain listeners.
 */
public final class Listeners
{
	private Listeners()
	{
	}

	/** A listener that passes each change it hears on to the target's refresh(). */
	public static PlotElement create(final PlotElement target)
	{
		return new PlotElement() {
			public void refresh()
			{
				target.refresh();
			}
		};
	}
}
