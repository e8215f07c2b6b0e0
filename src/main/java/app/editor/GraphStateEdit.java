/*
 * Undoable edit that snapshots copies of the node and edge lists for the given nodes and edges,
 * then swaps those snapshots with the view's current lists. undo stores the current lists in
 * redoState before restoring the snapshots, and redo puts the stored lists back, so redo must
 * follow an undo.
 */
package app.editor;

import app.graph.EdgeCursor;
import app.graph.GraphNode;
import app.graph.NodeCursor;
import app.graph.NodeEdge;

import java.util.Enumeration;
import java.util.Hashtable;

class GraphStateEdit extends AbstractEdit {
    Hashtable state;
    Hashtable redoState;
    GraphUserObject view;
    private boolean restoreProperties;
    GraphStateEdit(GraphUserObject view,
		   NodeCursor  nodes,
		   EdgeCursor edges,
		   boolean restoreProperties
		   ) {
	this.restoreProperties = restoreProperties;
	this.view = view;
	int size = (nodes == null ? 0 : nodes.size())  +
	    (edges == null ? 0 : edges.size());
	// A capacity of twice the item count keeps the table at half full, below the default load
	// factor, so filling it never rehashes.
	state = new Hashtable(size * 2);
	if (nodes != null) {
	    // Both cursors are advanced to their end, so the caller cannot walk them again without
	    // resetting them.
	    while(nodes.hasNext()) {
		state.put(nodes.next(),
			  view.getNodeList(nodes.next()).copy());
		nodes.step();
	    }
	}
	if (edges != null) {
	    while(edges.ok()) {
		state.put(edges.edge(),
			  view.getEdgeList(edges.edge()).copy());
		edges.next();
	    }
	}
    }
    @SuppressWarnings("unchecked")
	public void undo() {
	// redoState is created only once, so a later undo overwrites the same entries with whatever
	// lists the view holds at that time.
	if (redoState == null) {
	    redoState = new Hashtable(state.size());
	}
	Enumeration keys = state.keys();
	while(keys.hasMoreElements()) {
	    Object obj = keys.nextElement();
	    if (obj instanceof GraphNode) {
		NodeList ul = view.getNodeList((GraphNode)obj);
		redoState.put(obj,ul);
		NodeList l = (NodeList)state.get(obj);
		// With restoreProperties set, the restored list takes the properties of the list it
		// replaces, so properties keep their current values while the rest of the list reverts.
		if (restoreProperties) {
		    l.setProperties(ul.getProperties());
		}
		view.setNodeList((GraphNode)obj, l);
	    }
	    if (obj instanceof NodeEdge) {
		EdgeList ul = view.getEdgeList((NodeEdge)obj);
		redoState.put(obj,ul);
		EdgeList l = (EdgeList)state.get(obj);
		if (restoreProperties) {
		    l.setProperties(ul.getProperties());
		}
		view.setEdgeList((NodeEdge)obj, l);
	    }
	}
    }
    @SuppressWarnings("unchecked")
	public void redo() {
	// redoState stays null until undo has run once, so calling redo first throws
	// NullPointerException.
	Enumeration keys = redoState.keys();
	while(keys.hasMoreElements()) {
	    Object obj = keys.nextElement();
	    if (obj instanceof GraphNode) {
		NodeList ul = view.getNodeList((GraphNode)obj);
		NodeList l = (NodeList)redoState.get(obj);
		if (restoreProperties) {
		    l.setProperties(ul.getProperties());
		}
		view.setNodeList((GraphNode)obj, l);
	    }
	    if (obj instanceof NodeEdge) {
		EdgeList ul = view.getEdgeList((NodeEdge)obj);
		EdgeList l = (EdgeList)redoState.get(obj);
		if (restoreProperties) {
		    l.setProperties(ul.getProperties());
		}
		view.setEdgeList((NodeEdge)obj, l);
	    }
	}
    }
}
