package app.editor;

/**
 * Keeps a size in step with the zoom: on screen it stays the same size, in the world it grows.
 */
class Adjuster
{
	private final boolean onScreen;
	private double zoom = 1;

	Adjuster(boolean onScreen)
	{
		this.onScreen = onScreen;
	}

	public void scale(double zoom)
	{
		this.zoom = zoom;
	}

	/** The world size to draw for the given size. */
	double adjust(double size)
	{
		return onScreen ? size / zoom : size;
	}
}
