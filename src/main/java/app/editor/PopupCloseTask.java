package app.editor;

/**
 * Runs after a popup menu has hidden: once, while it is still its handler's close task, it clears
 * that task and the handler's menu, so the handler is ready for the next popup.
 */
final class PopupCloseTask implements Runnable
{
	private final PopupCloseListener listener;

	PopupCloseTask(PopupCloseListener listener)
	{
		this.listener = listener;
	}

	public void run()
	{
		PopupMenuHandler owner = PopupCloseListener.getOwner(listener);
		if (PopupMenuHandler.getCloseTask(owner) == this) {
			PopupMenuHandler.setCloseTask(owner, null);
			owner.menu = null;
		}
	}
}
