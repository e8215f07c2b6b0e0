/*
 * Shows a view's popup menu on the platform's popup trigger. Each menu gets a PopupCloseListener,
 * whose close task makes the handler ready for the next menu once this one has hidden.
 */
package app.editor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

public class PopupMenuHandler extends MouseAdapter
{
	private final GraphView view;
	private Runnable closeTask;
	/** The menu on show, or null when the handler is ready for the next one. */
	JPopupMenu menu;

	public PopupMenuHandler(GraphView view)
	{
		this.view = view;
	}

	public void mousePressed(MouseEvent e)
	{
		mouseReleased(e);
	}

	public void mouseReleased(MouseEvent e)
	{
		if (e.isPopupTrigger() && menu == null) {
			show(e.getX(), e.getY());
		}
	}

	/** Shows the popup menu, with the view's print action, at a point of the view. */
	public JPopupMenu show(int x, int y)
	{
		menu = new JPopupMenu();
		menu.add(view.getPrintAction());
		menu.addPopupMenuListener(new PopupCloseListener(this));
		menu.show(view, x, y);
		return menu;
	}

	static void setCloseTask(PopupMenuHandler h, Runnable task)
	{
		h.closeTask = task;
	}

	static Runnable getCloseTask(PopupMenuHandler h)
	{
		return h.closeTask;
	}
}
