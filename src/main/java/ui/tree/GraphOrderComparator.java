package ui.tree;

import java.util.ArrayList;
import java.util.Comparator;

import app.graph.GraphNode;

/**
 * Orders nodes as the graph holds them: by the positions of their enclosing group nodes from the
 * root down, then by their own position in their group.
 */
class GraphOrderComparator implements Comparator {
   private final Graph graph;

   GraphOrderComparator(Graph g) {
      graph = g;
   }

   public int compare(Object a, Object b) {
      ArrayList pa = positions((GraphNode)a), pb = positions((GraphNode)b);
      for (int i = 0; i < pa.size() && i < pb.size(); i++) {
         int d = ((Integer)pa.get(i)).compareTo((Integer) pb.get(i));
         if (d != 0) {
            return d;
         }
      }
      return pa.size() - pb.size();
   }

   private ArrayList positions(GraphNode n) {
      ArrayList p = new ArrayList();
      for (; n != null && n.group() != null; n = graph.getParentOf(n)) {
         p.add(0, Integer.valueOf(n.group().indexOf(n)));
      }
      return p;
   }
}
