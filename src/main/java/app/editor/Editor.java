/*
 * An editor working on a view in one mode at a time.
 */
package app.editor;

import java.awt.Component;

public class Editor
{
	private final Component view;
	private Mode mode;

	/** @param view what the editor shows, repainted by refresh(); may be null. */
	public Editor(Component view)
	{
		this.view = view;
	}

	static Mode getMode(Editor e)
	{
		return e.mode;
	}

	static void setMode(Editor e, Mode m)
	{
		e.mode = m;
	}

	/** Repaints what the editor shows. */
	public void refresh()
	{
		if (view != null) {
			view.repaint();
		}
	}
}
