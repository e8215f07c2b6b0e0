package app.editor;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Finds the members of a group.
 */
final class GroupFinder
{
	private GroupFinder()
	{
	}

	/** The group's labels, in the order they were added. */
	static Collection findMembers(Group group)
	{
		return new ArrayList(group.members);
	}
}
