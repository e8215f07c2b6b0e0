/*
 * Holds a Graph, which binds each of its groups through a ModelBinder over this context, and
 * answers for it through a ContextDelegate: the root node is the first node of the root group, the
 * selected node the first node, in the hierarchy's order, that its GraphUserObject has selected,
 * and lookup finds a node by its text.
 */
package ui.tree;

import java.util.HashMap;

import app.editor.GraphUserObject;
import app.graph.GraphNode;
import app.graph.GroupNode;
import app.graph.NodeCursor;

public class ModelContext implements GraphAccess {
   private final Graph graph;
   private final HashMap attributes = new HashMap();

   public ModelContext(Graph g) {
      graph = g;
   }

   static Graph getGraph(ModelContext c) {
      return c.graph;
   }

   public ContextAccess getContextAccess() {
      return new ContextDelegate(this);
   }

   public GraphNode getRootNode() {
      NodeCursor c = graph.getRoot().nodes();
      return c.hasNext() ? c.next() : null;
   }

   public GraphNode getSelectedNode() {
      return find(graph.getRoot(), null);
   }

   public Object getAttribute(String key) {
      return attributes.get(key);
   }

   public Object lookup(String key) {
      return find(graph.getRoot(), key);
   }

   public Object setAttribute(String key, Object value) {
      return attributes.put(key, value);
   }

   /** The first node with the text, or with none given the first selected one. */
   private GraphNode find(GroupNode group, String text) {
      for (NodeCursor c = group.nodes(); c.hasNext(); c.step()) {
         GraphNode n = c.next();
         if (text == null ? group instanceof GraphUserObject && ((GraphUserObject)group).accepts(n)
                          : text.equals(n.toString())) {
            return n;
         }
         GraphNode f = graph.isGroupNode(n) ? find(graph.getChildGroup(n), text) : null;
         if (f != null) {
            return f;
         }
      }
      return null;
   }
}
