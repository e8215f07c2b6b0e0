/*
 * Forwards each ContextAccess call unchanged to the GraphAccess given at construction and returns
 * its result as is. It keeps no state besides that reference, so its behaviour is entirely the
 * wrapped accessor's.
 */
package ui.tree;

import app.graph.GraphNode;

/**
 * This class acts as a delegate on the context accessor
 */
final class ContextDelegate implements ContextAccess {
   private final GraphAccess access;

   ContextDelegate(GraphAccess a) {
      access = a;
   }

   public GraphNode getRootNode() {
      return access.getRootNode();
   }

   public GraphNode getSelectedNode() {
      return access.getSelectedNode();
   }

   public Object getAttribute(String key) {
      return access.getAttribute(key);
   }

   public Object lookup(String key) {
      return access.lookup(key);
   }

   public Object setAttribute(String key, Object value) {
      return access.setAttribute(key,value);
   }
}
