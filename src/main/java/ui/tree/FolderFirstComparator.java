package ui.tree;

import app.graph.GraphNode;

/**
 * Orders group nodes before the others, and each kind by text.
 */
class FolderFirstComparator extends NodeComparator {
   public int compare(Object a, Object b) {
      boolean fa = isFolder(a), fb = isFolder(b);
      if (fa != fb) {
         return fa ? -1 : 1;
      }
      return super.compare(a, b);
   }

   private static boolean isFolder(Object o) {
      GraphNode n = (GraphNode)o;
      Graph g = Graph.ownerOf(n.group());
      return g != null && g.isGroupNode(n);
   }
}
