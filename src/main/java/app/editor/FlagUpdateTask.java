/*
 * Command that copies the node's flag into the editor's flag holder, then has the editor apply
 * that node, and always reports success.
 */
package app.editor;

	/**
	 * Command which stores the flag of a node in its owner
	 * and applies the node to the owner.
	 */
	final class FlagUpdateTask
	implements Command
	{
		private final NodeEditor owner;
		private final app.graph.GraphNode item;

		FlagUpdateTask(NodeEditor base, app.graph.GraphNode node)
		{
			owner = base;
			item = node;
		}

		/**
		 * Performs the running of this command.
		 * @return the success of the command.
		 */
		public boolean execute()
		{
			owner.flag.set(item.getFlag());
			owner.apply(item);
			return true;
		}
	}
