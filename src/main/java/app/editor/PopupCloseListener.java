/*
 * Clears the handler's close task when the menu opens. When the menu hides, it removes itself, so
 * it fires once per registration, stores a new close task and schedules it with invokeLater so it
 * runs after the current event. Cancel is ignored because hiding always follows.
 */
package app.editor;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

	/**
	 * Listens to a popup menu and runs a close task
	 * once the menu becomes invisible.
	 */
	class PopupCloseListener implements PopupMenuListener {
		private final PopupMenuHandler owner;
		
		PopupCloseListener(PopupMenuHandler owner) {
			this.owner = owner;
		}

		static PopupMenuHandler getOwner(PopupCloseListener listener) {
			return listener.owner;
		}
		
		public void popupMenuCanceled(PopupMenuEvent e) {
			// does nothing - use invisible
		}
		public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
			PopupMenuHandler.setCloseTask(owner, null);
		}
		public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
			// remove from popup menu
			JPopupMenu popup = (JPopupMenu) e.getSource();
			popup.removePopupMenuListener(this);

			// execute the closing task
			PopupMenuHandler.setCloseTask(owner, new PopupCloseTask(this));
			SwingUtilities.invokeLater(PopupMenuHandler.getCloseTask(owner));
		}
	}
