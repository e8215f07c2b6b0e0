/*
 * A change of a Graph as its NodeListeners hear it: 0 node inserted, 1 node removed, 2 node
 * changed, 3 node path moved, 10 and 11 batch start and end.
 */
package ui.tree;

public class GraphEventRecord {
   private final Graph graph;
   private final byte type;
   private final Object parent;
   private final Object subject;

   public GraphEventRecord(Graph graph, byte type, Object parent, Object subject) {
      this.graph = graph;
      this.type = type;
      this.parent = parent;
      this.subject = subject;
   }

   public byte type() {
      return type;
   }

   public Object parent() {
      return parent;
   }

   public Object subject() {
      return subject;
   }
}
