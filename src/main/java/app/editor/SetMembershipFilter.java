/*
 * Accepts an item only when the set given at construction contains it.
 */
package app.editor;

import java.util.Set;

	/**
	 * This class is a filter to lookup only items that are
	 * contained in a set of objects.
	 */
	class SetMembershipFilter implements app.util.Filter {
		private final ItemSelector owner;
		private final Set members;

		SetMembershipFilter(ItemSelector container, Set set) {
			owner = container;
			members = set;
		}

		public boolean accepts(Object item) {
			return members.contains(item);
		}
	}
