/*
 * An editor working on a view in one mode at a time. The handler interface classes a mode is keyed
 * by are loaded once by name and kept here.
 */
package app.editor;

import java.awt.Component;

public class Editor
{
	static Class wsHandlerClass, r0HandlerClass, btHandlerClass, wqHandlerClass, shapePainterClass,
		pathCalculatorClass, brHandlerClass, jiHandlerClass, amHandlerClass, maHandlerClass,
		bendHandlerClass, kaHandlerClass, weHandlerClass, activationHandlerClass, zbHandlerClass,
		kmHandlerClass;

	private final Component view;
	private Mode mode;

	/** @param view what the editor shows, repainted by refresh(); may be null. */
	public Editor(Component view)
	{
		this.view = view;
	}

	static Class loadClass(String name)
	{
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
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
