package ui.tree;

import app.graph.GraphNode;

/**
 * Reads a graph's root and selected node and holds named attributes.
 */
public interface GraphAccess {
   GraphNode getRootNode();

   GraphNode getSelectedNode();

   Object getAttribute(String key);

   Object lookup(String key);

   Object setAttribute(String key, Object value);
}
