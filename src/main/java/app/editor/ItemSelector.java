package app.editor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import app.graph.EdgeCursor;
import app.graph.GraphNode;
import app.graph.GroupNode;
import app.graph.NodeCursor;
import app.graph.NodePath;
import app.util.Filter;

/**
 * Selects the items of a graph that a path or a set names.
 */
public class ItemSelector
{
	/** The edges of the group that join consecutive nodes of the path. */
	public Collection selectPath(GroupNode group, NodePath path)
	{
		Collection selected = new HashSet();
		PathListener tracker = new PairTracker(new HashSet(), selected);
		GraphNode prev = null;
		int position = 0;
		for (NodeCursor c = path.cursor(); c.hasNext(); c.step(), position++) {
			if (prev == null) {
				tracker.addNode(c.next());
			} else {
				tracker.addRelation(prev, null, c.next(), position);
			}
			prev = c.next();
		}
		for (EdgeCursor e = group.edges(); e.ok(); e.next()) {
			tracker.recordRelation(e.edge().source(), e.edge(), e.edge().target(), position);
		}
		tracker.flush(position);
		return selected;
	}

	/** The items that belong to the set, in their order. */
	public Collection lookup(Collection items, Set set)
	{
		Filter filter = new SetMembershipFilter(this, set);
		Collection found = new ArrayList();
		for (Iterator i = items.iterator(); i.hasNext();) {
			Object item = i.next();
			if (filter.accepts(item)) {
				found.add(item);
			}
		}
		return found;
	}
}
