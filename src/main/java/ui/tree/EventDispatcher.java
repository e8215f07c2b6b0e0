/*
 * Keeps Swing tree listeners in step with graph changes by turning each GraphEventRecord into
 * updates of GraphTreeModel's cached child lists plus matching TreeModelEvents. Each case first
 * changes the cached lists through GraphTreeModel's static accessors and then builds the event
 * from the index that change returned. The event is fired at once when no batch is open, or queued
 * in pending when one is. Records 10 and 11 open and close batches. When the outermost batch
 * closes, the queue is either replayed or collapsed into a single structure change. Selection is
 * kept by marking nodes before they are removed and reselecting them after they are reinserted.
 */
package ui.tree;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import app.graph.GraphNode;
import app.graph.GroupNode;
import app.graph.NodeCursor;
import app.graph.NodePath;

class EventDispatcher implements NodeListener {
   /**
    * Events held while batchDepth is above zero, each wrapped with GraphTreeModel's REMOVE_TYPE,
    * INSERT_TYPE or CHANGE_TYPE. The list is emptied only when the outermost batch ends.
    */
   private List pending;
   /**
    * Nesting count of open batches: record 10 adds one and record 11 subtracts one. Events bypass
    * pending only while it is zero.
    */
   private int batchDepth;

   private final GraphTreeModel model;

   EventDispatcher(GraphTreeModel model) {
      this.model = model;
      this.pending = new ArrayList();
   }

   /**
    * The cached child lists are always changed before the event is built, so every index describes
    * the lists after the change; a removal reports the position the node had before it was taken
    * out.
    */
   public void handleEvent(GraphEventRecord record) {
      switch (record.type()) {
      // a node was inserted
      case 0: {
         GraphNode node = (GraphNode) record.subject();
         Object[] path = this.model.graph.pathTo(node);
         int[] indices = new int[1];
         Object[] children = new Object[1];
         // insertNodeIn both adds the node to its parent's cached list and returns the position
         // used in the event, so it must run before the event is created.
         indices[0] = GraphTreeModel.insertNodeIn(this.model, node);
         children[0] = node;
         TreeModelEvent event = new TreeModelEvent(this, path, indices, children);
         if (this.batchDepth == 0) {
            this.fireNodesInserted(event);
            return;
         }

         this.pending.add(new PendingEvent(event, GraphTreeModel.INSERT_TYPE));
         return;
      }
      // a node was removed
      case 1: {
         GraphNode node = (GraphNode) record.subject();
         Object[] path = this.model.graph.pathTo(node);
         int[] indices = new int[1];
         Object[] children = new Object[1];
         children[0] = node;
         // The children slot is filled before removal; the returned index is the former position,
         // or -1 if the node was not listed.
         indices[0] = GraphTreeModel.removeNodeFrom(this.model, node);
         // Drops the removed node's own cached child list, so a later lookup of its children
         // starts from an empty list.
         this.model.childCache.remove(node);
         TreeModelEvent event = new TreeModelEvent(this, path, indices, children);
         if (this.batchDepth == 0) {
            this.fireNodesRemoved(event);
            return;
         }

         this.pending.add(new PendingEvent(event, GraphTreeModel.REMOVE_TYPE));
         return;
      }
      // only relevant when the tree is sorted
      case 4:
         // Record 4 matters only for a sorted tree. Without a comparator it is ignored; with one
         // it falls through and is handled exactly like record 2.
         if (!GraphTreeModel.hasComparatorIn(this.model)) {
            return;
         }
      // a node changed; a sorted tree moves it to its new position
      case 2: {
         GraphNode node = (GraphNode) record.subject();
         Object[] path = this.model.graph.pathTo(node);
         int[] indices = new int[1];
         Object[] children = new Object[1];
         // Unsorted lists never reorder on a change, so one change event at the node's current
         // index is enough.
         if (!GraphTreeModel.hasComparatorIn(this.model)) {
            indices[0] = GraphTreeModel.indexOfNodeIn(this.model, node);
            children[0] = node;
            TreeModelEvent event = new TreeModelEvent(this, path, indices, children);
            if (this.batchDepth == 0) {
               this.fireNodesChanged(event);
               return;
            }

            this.pending.add(new PendingEvent(event, GraphTreeModel.CHANGE_TYPE));
            return;
         }

         // In a sorted tree a change may move the node, so it is taken out and reinserted at its
         // comparator position. The tree sees this as a removal followed by an insertion. For
         // example, with children [a, b, c] and b now sorting after c, the removal reports index
         // 1, the list becomes [a, c], and the insertion reports index 2, giving [a, c, b].
         this.model.markSelectable(node);
         indices[0] = GraphTreeModel.removeNodeFrom(this.model, node);
         children[0] = node;
         TreeModelEvent removed = new TreeModelEvent(this, path, indices, children);
         if (this.batchDepth == 0) {
            this.fireNodesRemoved(removed);
         } else {
            this.pending.add(new PendingEvent(removed, GraphTreeModel.REMOVE_TYPE));
         }

         int[] insertedIndices = new int[1];
         Object[] insertedChildren = new Object[1];
         insertedIndices[0] = GraphTreeModel.insertNodeIn(this.model, node);
         insertedChildren[0] = node;
         TreeModelEvent inserted = new TreeModelEvent(this, path, insertedIndices, insertedChildren);
         if (this.batchDepth == 0) {
            this.fireNodesInserted(inserted);
            // The selection is restored here only when nothing is batched; a batched change is
            // restored when its batch closes.
            this.model.restoreSelection();
            return;
         }

         this.pending.add(new PendingEvent(inserted, GraphTreeModel.INSERT_TYPE));
         return;
      }
      // a node path was moved
      case 3:
      case 8: {
         NodePath nodePath = (NodePath) record.subject();
         // First pass: each node of the moved path is removed from its current list, with one
         // removal event per node, all reported against the path of record.parent().
         Object[] path = this.model.graph.pathTo(record.parent(), true);
         NodeCursor cursor = nodePath.cursor();
         while (cursor.hasNext()) {
            GraphNode node = cursor.next();
            this.model.markSelectable(node);
            int[] indices = {GraphTreeModel.removeNodeFrom(this.model, node)};
            Object[] children = {node};
            TreeModelEvent event = new TreeModelEvent(this, path, indices, children);
            if (this.batchDepth == 0) {
               this.fireNodesRemoved(event);
            } else {
               this.pending.add(new PendingEvent(event, GraphTreeModel.REMOVE_TYPE));
            }

            cursor.step();
         }

         // Second pass: the nodes are reinserted under the path of the path's last node.
         // removeNode dropped each node's cached parent, so insertNode looks the new parent up
         // from the graph.
         path = this.model.graph.pathTo(nodePath.last());
         cursor = nodePath.cursor();
         while (cursor.hasNext()) {
            GraphNode node = cursor.next();
            int[] indices = {GraphTreeModel.insertNodeIn(this.model, node)};
            Object[] children = {node};
            TreeModelEvent event = new TreeModelEvent(this, path, indices, children);
            if (this.batchDepth == 0) {
               this.fireNodesInserted(event);
               this.model.restoreSelection();
            } else {
               this.pending.add(new PendingEvent(event, GraphTreeModel.INSERT_TYPE));
            }

            // An expanded node brings its visible descendants back with it, so each of them needs
            // its own insertion event.
            if (this.model.graph.isExpanded(node)) {
               this.addChildEvents(node);
            }

            cursor.step();
         }

         return;
      }
      // start of a batch
      case 10:
         ++this.batchDepth;
         return;
      // end of a batch: fire what was collected
      case 11: {
         // Only the end of the outermost batch flushes; inner ends just close their level.
         --this.batchDepth;
         if (this.batchDepth != 0) {
            return;
         }

         // Snapshots every visible, accepted node before listeners see any event, so the
         // restoreSelection call below can reselect them afterwards.
         this.model.collectSelectable();
         // More than one queued event is never replayed; it is collapsed into a single structure
         // change. Above 500 events the whole tree is reported from the root.
         if (this.pending.size() > 1) {
            if (this.pending.size() > 500) {
               this.fireStructureChanged(new TreeModelEvent(this, new Object[]{this.model.getRoot()}));
            } else {
               // find the closest group containing all changes
               GroupNode common = null;
               // Narrows to the group enclosing every change. For example, events ending at nodes
               // in groups A, A then B nested in A reduce through commonAncestor(A, B); nodes
               // without a group are skipped.
               for (int i = 0, size = this.pending.size(); i < size; ++i) {
                  Object last = ((PendingEvent) this.pending.get(i)).event.getTreePath().getLastPathComponent();
                  // A path ending in something other than a GraphNode, such as the root group,
                  // already spans the top, so the root is used and the search stops.
                  if (!(last instanceof GraphNode)) {
                     common = this.model.graph.getRoot();
                     break;
                  }

                  GroupNode group = ((GraphNode) last).group();
                  if (common == null) {
                     common = group;
                  } else if (group != null) {
                     common = this.model.graph.commonAncestor(common, group);
                  }
               }

               if (common != null) {
                  Object[] commonPath = this.model.graph.pathTo(common);
                  TreePath treePath = new TreePath(commonPath);
                  this.fireStructureChanged(new TreeModelEvent(this, treePath));
               } else {
                  // Reached only when every queued node had no group; the whole tree is reported
                  // from the root.
                  this.fireStructureChanged(new TreeModelEvent(this, new Object[]{this.model.getRoot()}));
               }
            }
         } else {
            // Zero or one queued event is replayed as it was recorded, through PendingEvent.apply
            // on the model's listener list.
            for (int i = 0, size = this.pending.size(); i < size; ++i) {
               ((PendingEvent) this.pending.get(i)).apply(this.model.listeners);
            }
         }

         // Clearing after firing starts the next batch with an empty queue. restoreSelection then
         // reselects the nodes snapshotted above.
         this.pending.clear();
         this.model.restoreSelection();
         return;
      }
      default:
         return;
      }
   }

   /**
    * Recursively emits insertion events, in pre-order, for the children of the node's child group
    * and for those of any expanded child. Positions come from indexOfNode, which only looks nodes
    * up without inserting them, so a child not in the cached lists gets index -1.
    */
   private void addChildEvents(GraphNode node) {
      GroupNode group = this.model.graph.getChildGroup(node);
      Object[] path = this.model.graph.pathTo(group);
      int[] indices = new int[1];
      Object[] children = new Object[1];
      NodeCursor cursor = group.childCursor();

      while (cursor.hasNext()) {
         GraphNode child = cursor.next();
         indices[0] = GraphTreeModel.indexOfNodeIn(this.model, child);
         children[0] = child;
         TreeModelEvent event = new TreeModelEvent(this, path, indices, children);
         if (this.batchDepth == 0) {
            this.fireNodesInserted(event);
         } else {
            this.pending.add(new PendingEvent(event, GraphTreeModel.INSERT_TYPE));
         }

         if (this.model.graph.isExpanded(child)) {
            this.addChildEvents(child);
         }

         cursor.step();
      }

   }

   /**
    * The four fire methods copy the listeners into an array first, so a listener that adds or
    * removes listeners during notification cannot disturb the loop. The null check covers a model
    * that has been disposed.
    */
   private void fireNodesInserted(TreeModelEvent event) {
      if (this.model.listeners != null && !this.model.listeners.isEmpty()) {
         TreeModelListener[] listeners = new TreeModelListener[this.model.listeners.size()];
         this.model.listeners.toArray(listeners);

         for (int i = 0; i < listeners.length; ++i) {
            listeners[i].treeNodesInserted(event);
         }
      }

   }

   private void fireNodesChanged(TreeModelEvent event) {
      if (this.model.listeners != null && !this.model.listeners.isEmpty()) {
         TreeModelListener[] listeners = new TreeModelListener[this.model.listeners.size()];
         this.model.listeners.toArray(listeners);

         for (int i = 0; i < listeners.length; ++i) {
            listeners[i].treeNodesChanged(event);
         }
      }

   }

   private void fireStructureChanged(TreeModelEvent event) {
      if (this.model.listeners != null && !this.model.listeners.isEmpty()) {
         TreeModelListener[] listeners = new TreeModelListener[this.model.listeners.size()];
         this.model.listeners.toArray(listeners);

         for (int i = 0; i < listeners.length; ++i) {
            listeners[i].treeStructureChanged(event);
         }
      }

   }

   private void fireNodesRemoved(TreeModelEvent event) {
      if (this.model.listeners != null && !this.model.listeners.isEmpty()) {
         TreeModelListener[] listeners = new TreeModelListener[this.model.listeners.size()];
         this.model.listeners.toArray(listeners);

         for (int i = 0; i < listeners.length; ++i) {
            listeners[i].treeNodesRemoved(event);
         }
      }

   }
}
