/*
 * A tree event held back during a batch, with its GraphTreeModel type code.
 */
package ui.tree;

import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

final class PendingEvent {
   final TreeModelEvent event;
   private final byte code;

   PendingEvent(TreeModelEvent event, byte code) {
      this.event = event;
      this.code = code;
   }

   /** Fires the event to each listener by its code. */
   void apply(List listeners) {
      Object[] all = listeners.toArray();
      for (int i = 0; i < all.length; i++) {
         TreeModelListener l = (TreeModelListener)all[i];
         if (code == GraphTreeModel.REMOVE_TYPE) {
            l.treeNodesRemoved(event);
         } else if (code == GraphTreeModel.INSERT_TYPE) {
            l.treeNodesInserted(event);
         } else {
            l.treeNodesChanged(event);
         }
      }
   }
}
