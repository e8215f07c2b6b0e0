/*
 * Walks the mirror structure edge by edge from a target node and, at each step, yields the graph
 * node that the current edge's target mirrors. The cursor state lives in NodeTraversal: current is
 * the edge to visit, next is the edge to resume from after a descent, and sentinel ends the walk.
 * The node and valid fields are what each advance call produces.
 */
package ui.tree;

import app.graph.GraphNode;
import app.graph.NodeEdge;

/**
 * A forward iterator over all the child nodes of a group node.
 * Nodes that have children and are not expanded are descended into
 * before their following siblings are visited.
 */
final class NodeIterator extends NodeTraversal {
   /** The underlying graph */
   private final Graph graph;

   /**
    * Creates a node iterator for a group node.
    * @param graph The graph
    * @param target The node on which to traverse
    */
   NodeIterator(Graph graph, GraphNode target) {
      super(graph, target);

      this.graph = graph;
      current = firstChildOf(target);
   }

   /**
    * Returns the first edge for a node.
    * @param n The node
    * @return The first edge of the node, or null if there is none
    */
   NodeEdge firstChildOf(GraphNode n) {
      return n.firstEdge();
   }

   /**
    * Returns the next sibling of an edge.
    * @param e The edge from which to traverse
    * @return The next sibling, or null if there is none
    */
   NodeEdge nextSiblingOf(NodeEdge e) {
      return e.nextSibling();
   }

   void advance()
   {
      // When a level runs out, the walk resumes at the sibling after the saved edge and reloads
      // next from that edge's node, stopping once next reaches sentinel.
      while (current == null) {
         if (next == sentinel)
            break;

         current = next;
         next = current.node().nextEdge();
         current = nextSiblingOf(current);
      }

      if (current != null) {
         GraphNode child = current.target();
         // The parent map takes a mirror node back to the graph node it mirrors, so node is the
         // original and the expansion check below applies to it.
         node = (GraphNode)Graph.getParentMap(graph).get(child);
         valid = true;

         // If the child has children and its node is not expanded, descend into them
         if (child.childCount() > 0) {
            // The child's first edge is visited next, and next keeps the current edge as the
            // return point; otherwise the walk moves on to the sibling.
            if (!graph.isExpanded(node)) {
               next = current;
               current = firstChildOf(child);
               return;
            }
         }
         current = nextSiblingOf(current);
      }
      else {
         // No edge is left: node is cleared and valid is false, which marks the end of the walk.
         node = null;
         valid = false;
      }
   }
}
