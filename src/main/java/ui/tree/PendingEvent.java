/*
 * A tree event held back during a batch, with its code: 0 removed, 1 inserted, 2 changed.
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
         if (code == 0) {
            l.treeNodesRemoved(event);
         } else if (code == 1) {
            l.treeNodesInserted(event);
         } else {
            l.treeNodesChanged(event);
         }
      }
   }
}
