/*
 * The state of a walk over the mirror structure below a target node, read as a NodeCursor: the
 * walk holds a node while valid is set, and advance() moves it on.
 */
package ui.tree;

import app.graph.GraphNode;
import app.graph.NodeCursor;
import app.graph.NodeEdge;

abstract class NodeTraversal implements NodeCursor {
   NodeEdge current, next, sentinel;
   GraphNode node;
   boolean valid;

   NodeTraversal(Graph graph, GraphNode target) {
      sentinel = next = target.nextEdge();
   }

   abstract void advance();

   public boolean hasNext() {
      return valid;
   }

   public GraphNode next() {
      return node;
   }

   public void step() {
      advance();
   }

   /** The number of nodes from here to the end; the walk stays where it is. */
   public int size() {
      NodeEdge c = current, n = next;
      GraphNode at = node;
      boolean v = valid;
      int count = 0;
      for (; valid; advance()) {
         count++;
      }
      current = c;
      next = n;
      node = at;
      valid = v;
      return count;
   }
}
