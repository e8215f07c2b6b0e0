package app.editor;

/**
 * Keeps a size in step with the zoom: on screen it stays the same size, in the world it grows.
 * The shared adjusters serve every view, so an adjuster keeps no zoom of its own.
 */
class Adjuster
{
	private final boolean onScreen;

	Adjuster(boolean onScreen)
	{
		this.onScreen = onScreen;
	}

	/** Does nothing: each view hands its own zoom to adjust. */
	public void scale(double zoom)
	{
	}

	/** The world size to draw for the given size at the given zoom. */
	double adjust(double size, double zoom)
	{
		return onScreen ? size / zoom : size;
	}
}
