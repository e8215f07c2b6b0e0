/*
 * Checks PopupMenuHandler on a shown GraphView: the menu it opens starts with the view's print
 * action, a popup trigger while it shows opens no second one, and closing it, once the queued
 * close task runs, drops its listener and clears the handler so the next trigger opens a fresh
 * menu.
 */
package app.editor;

import static org.junit.Assert.*;

import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.junit.Test;

import app.layout.Layout;

public class ViewScreenTest {
	JFrame frame = new JFrame();
	GraphView view = new GraphView(new GraphUserObject(), new Layout());
	PopupMenuHandler h = new PopupMenuHandler(view);
	JPopupMenu menu;

	@Test
	public void popupClosesOnceAndHandlerIsReadyAgain() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			frame.add(view);
			frame.setSize(200, 200);
			frame.setVisible(true);
			menu = h.show(10, 10);
		});
		assertTrue(menu.isVisible());
		assertSame(view.getPrintAction(), ((JMenuItem) menu.getComponent(0)).getAction());
		// a popup trigger while the menu shows opens no second one
		h.mouseReleased(new MouseEvent(view, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, true));
		assertSame(menu, h.menu);
		int listeners = menu.getPopupMenuListeners().length;
		SwingUtilities.invokeAndWait(() -> menu.setVisible(false));
		// invokeAndWait on an empty task returns only after everything queued before it on the
		// event thread, the close task included, has finished.
		SwingUtilities.invokeAndWait(() -> { }); // the close task has run
		assertEquals(listeners - 1, menu.getPopupMenuListeners().length);
		assertNull(h.menu);
		assertNull(PopupMenuHandler.getCloseTask(h));
		SwingUtilities.invokeAndWait(() -> h.mouseReleased(
			new MouseEvent(view, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, true)));
		assertNotNull(h.menu);
		assertNotSame(menu, h.menu);
		SwingUtilities.invokeAndWait(() -> frame.dispose());
	}
}
