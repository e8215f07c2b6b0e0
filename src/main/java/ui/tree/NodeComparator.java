package ui.tree;

import java.util.Comparator;

/**
 * Orders nodes by their text.
 */
class NodeComparator implements Comparator {
   public int compare(Object a, Object b) {
      return String.valueOf(a).compareTo(String.valueOf(b));
   }
}
