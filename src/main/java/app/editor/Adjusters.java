package app.editor;

/**
 * Shared adjusters: DEFAULT keeps line widths on screen, ALTERNATE keeps font sizes in the world.
 */
final class Adjusters
{
	static final Adjuster DEFAULT = new Adjuster(true);
	static final Adjuster ALTERNATE = new Adjuster(false);

	private Adjusters()
	{
	}
}
