/*
 * A view of one group of a Graph that lists the children of the mirror of the node it points at,
 * walked with a NodeIterator.
 */
package ui.tree;

import app.graph.GraphNode;
import app.graph.GroupNode;
import app.graph.NodeCursor;

final class GroupView {
   private final Graph graph;
   final GroupNode group;
   private GraphNode node;

   GroupView(Graph graph, GroupNode group) {
      this.graph = graph;
      this.group = group;
      node = graph.nodeOf(group);
   }

   void setNode(GraphNode n) {
      node = n;
   }

   NodeCursor childCursor() {
      NodeIterator it = new NodeIterator(graph, Graph.mirrorOf(graph, node));
      it.advance();
      return it;
   }
}
