/*
 * Presents a graph to JTree as a TreeModel whose children are served from cached per-parent lists
 * rather than from the graph itself. The constructor fills those lists from the graph's expanded
 * nodes and registers an EventDispatcher, which keeps them current through the package accessors
 * at the end and fires the matching events. A node's parent is cached and looked up again only
 * after removeNode drops it, so a removal followed by an insertion moves a node. An optional
 * comparator keeps every list sorted. A set of nodes records which selections to reapply after
 * lists change.
 */
package ui.tree;

import app.editor.GraphUserObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import app.util.CollectionSorter;
import app.graph.GraphNode;
import app.graph.GroupNode;
import app.graph.NodeCursor;
import app.graph.NodePath;

/**
 * Graph adapter to the JTree component.
 */
public class GraphTreeModel implements TreeModel {
   /**
    * The codes EventDispatcher stores with queued events.
    */
   static final byte REMOVE_TYPE = 0;
   static final byte INSERT_TYPE = 1;
   static final byte CHANGE_TYPE = 2;
   private static final byte STRUCTURE_TYPE = 3;

   /** Graph to manage */
   Graph graph;

   /** TreeModelListeners */
   ArrayList listeners;

   /** Cached children */
   Map childCache;

   /** Cached parents */
   Map groupCache;

   /** Selected nodes to restore */
   Set changedNodes;

   /** Graph listener */
   EventDispatcher modelListener;

   /** The node comparator (or null if none) */
   Comparator comparator;

   /** Whether selection is being restored */
   boolean restoring;

   /**
    * Create a tree model wrapping the specified graph.
    * @param g The graph to wrap
    */
   public GraphTreeModel(Graph g) {
      graph = g;
      // The dispatcher is registered before addSubtree fills the lists.
      modelListener = new EventDispatcher(this);
      listeners = new ArrayList();
      childCache = new HashMap();
      groupCache = new HashMap();
      changedNodes = new HashSet();
      graph.addListener(modelListener);
      addSubtree(graph.getRoot());
   }

   /**
    * Disposes the model.
    */
   public void dispose() {
      listeners = null;
      childCache = null;
      groupCache = null;
      changedNodes = null;
      // The listener is removed before graph is cleared, because removal goes through the graph.
      graph.removeListener(modelListener);
      graph = null;
      modelListener = null;
   }

   /**
    * Adds a subtree into the model.
    * @param group The tree to add
    */
   private void addSubtree(GroupNode group) {
      // Recursively appends each child of the group to its cached list and descends only into
      // expanded nodes, so collapsed subtrees are not cached.
      NodeCursor c = group.childCursor();
      while (c.hasNext()) {
         GraphNode n = c.next();
         insertNode(n);
         if (graph.isExpanded(n)) {
            addSubtree(graph.getChildGroup(n));
         }
         c.step();
      }
   }

   /**
    * Sets a comparator to keep the tree sorted.
    * This method does not fire any events to the model listeners.
    * @param c The comparator
    */
   public void setComparator(Comparator c) {
      comparator = c;
      // Sorts every cached list in place so that insertNode's binary search can rely on sorted
      // lists; a null comparator leaves the current order unchanged.
      sortSubtree(getRoot());
   }

   /**
    * Sorts the subtree under the specified node.
    * @param np The node whose subtree to sort
    */
   private void sortSubtree(Object np) {
      if (hasComparator()) {
         // Sorts this list, then recurses into each child. As a side effect, childrenOf leaves an
         // empty entry for every leaf it visits.
         ArrayList ln = childrenOf(np);
         CollectionSorter.sort(ln, comparator);
         Iterator ns = ln.iterator();
         while (ns.hasNext()) {
            sortSubtree(ns.next());
         }
      }
   }

   /**
    * Returns the current comparator.
    * @return The comparator for node sorting, or null if there is none
    */
   public Comparator getComparator() {
      return comparator;
   }

   /**
    * Returns true if a comparator is set.
    * @return true if there is a comparator
    */
   private boolean hasComparator() {
      return comparator != null;
   }

   /**
    * Returns the cached parent of a node.
    * @param n The node
    * @return The parent, or the root if there is none
    */
   private Object getGroupOf(Object n) {
      // A node without a parent in the graph is filed under the root, and that answer is cached
      // too.
      Object group = groupCache.get(n);
      if (group == null) {
         GraphNode node = (GraphNode)n;
         group = graph.getParentOf(node);
         if (group == null) {
            group = graph.getRoot();
         }
         groupCache.put(node, group);
      }
      return group;
   }

   /**
    * Register an event notification listener.
    * @param l The listener to add
    */
   public void addTreeModelListener(TreeModelListener l) {
      listeners.add(l);
   }

   /**
    * Remove an event notification listener.
    * @param l The listener to remove
    */
   public void removeTreeModelListener(TreeModelListener l) {
      if (listeners != null) {
         listeners.remove(l);
      }
   }

   /**
    * Returns the ith child of the parent.
    * @param parent the parent object
    * @param i the index of the child
    * @return The child
    * @see TreeModel#getChild(Object,int)
    */
   public Object getChild(Object parent, int i) {
      return childrenOf(parent).get(i);
   }

   /**
    * Returns the number of children of the parent.
    * @param parent the parent object
    * @return The number of children 
    * @see TreeModel#getChildCount(Object)
    */
   public int getChildCount(Object parent) {
      return childrenOf(parent).size();
   }

   /**
    * Returns the index of the child in the parent.
    * @param parent the parent object
    * @param child the child object
    * @return The index of the child in the parent
    * @see TreeModel#getIndexOfChild(Object,Object)
    */
   public int getIndexOfChild(Object parent, Object child) {
      return childrenOf(parent).indexOf(child);
   }

   /**
    * Returns the root of this graph.
    * @return The root of the tree
    * @see TreeModel#getRoot()
    */
   public Object getRoot() {
      return graph.getRoot();
   }

   /**
    * Returns true if the node is a leaf node.
    * @param node The node
    * @return Whether the node is a leaf
    * @see TreeModel#isLeaf(Object)
    */
   public boolean isLeaf(Object node) {
      // A GraphNode with no group is a leaf. Group nodes and expanded nodes are not leaves, and
      // everything else is. A non-GraphNode, such as the root group, is never a leaf.
      if (node instanceof GraphNode) {
         GraphNode gn = (GraphNode)node;
         if (gn.group() == null) {
            return true;
         }
         if (graph.isGroupNode(gn)) {
            return false;
         }
         if (graph.isExpanded(gn)) {
            return false;
         }
         return true;
      }
      return false;
   }

   /**
    * Dispatch an event to change a node's value.
    * @param np The path to the modified node
    * @param newValue The node's new value
    * @see TreeModel#valueForPathChanged(TreePath,Object)
    */
   public void valueForPathChanged(TreePath np, Object newValue) {
      Object lastObj = np.getLastPathComponent();
      if (lastObj instanceof GraphNode) {
         GraphNode gn = (GraphNode)lastObj;
         // Only nodes whose group is a GraphUserObject are edited; the new text is
         // newValue.toString().
         if (gn.group() instanceof GraphUserObject) {
            GraphUserObject guo = (GraphUserObject)gn.group();
            guo.prepare(new NodePath(gn).cursor());
            guo.setText(gn, newValue.toString());
            guo.refresh();
            Graph own = Graph.ownerOf(guo);
            if (own != null) {
               GraphNode p = own.nodeOf(guo);
               // Walks up the owner chain, refreshing each enclosing group, which is cast to
               // GraphUserObject, until nodeOf returns null.
               while (p != null) {
                  ((GraphUserObject)p.group()).refresh();
                  p = own.nodeOf(p.group());
               }
            }
         }
      }
   }

   /**
    * Returns a node's index.
    * @param n The node to search for
    * @return The node's index, or -1 if the node is not in the tree
    */
   private int indexOfNode(Object n) {
      // Returns -1 when the node is absent from its parent's cached list.
      return childrenOf(getGroupOf(n)).indexOf(n);
   }

   /**
    * Adds a node to its parent group.
    * Without a comparator the node is appended; otherwise it is inserted at
    * its sorted position.
    * @param n The node to add
    * @return The node's index within the tree
    */
   private int insertNode(Object n) {
      ArrayList ln = childrenOf(getGroupOf(n));
      if (hasComparator()) {
         // The list must already be sorted by the same comparator. For example, for [a, c, e] and
         // d, binarySearch returns -3, which becomes insertion point 2 and gives [a, c, d, e]. An
         // equal element returns its own index, and the node is inserted there.
         int idx = Collections.binarySearch(ln, n, comparator);
         if (idx < 0) {
            idx = -idx - 1;
         }
         ln.add(idx, n);
         return idx;
      }
      else {
         ln.add(n);
         // Unsorted lists append, so the index is always the last position.
         return ln.size() - 1;
      }
   }

   /**
    * Removes a node from the tree.
    * @param n The node
    * @return The node's former index, or -1 if it was not in the tree
    */
   private int removeNode(Object n) {
      List ln = childrenOf(getGroupOf(n));
      int idx = ln.indexOf(n);
      if (idx >= 0) {
         ln.remove(idx);
         // Dropping the cached parent lets a reinsertion find the node's new parent from the
         // graph.
         groupCache.remove(n);
      }
      return idx;
   }

   /**
    * Returns all children of a node.
    * @param parent The node with which to query
    * @return The parent's child list
    */
   private ArrayList childrenOf(Object parent) {
      ArrayList ln = (ArrayList)childCache.get(parent);
      if (ln == null) {
         ln = new ArrayList();
         childCache.put(parent, ln);
      }
      return ln;
   }

   /**
    * Remembers a node whose selection is to be restored.
    */
   void markSelectable(GraphNode n) {
      // Only nodes whose group is a GraphUserObject that accepts them are remembered.
      GraphUserObject guo = (GraphUserObject)n.group();
      if (guo!=null && guo.accepts(n)) {
         changedNodes.add(n);
      }
   }

   /**
    * Collects all visible nodes whose selection is to be restored.
    */
   void collectSelectable() {
      if (restoring) {
         return;
      }
      // Rebuilds the set from scratch with an explicit stack, starting at the root group, visiting
      // every child and descending only into expanded nodes. Each group visited is cast to
      // GraphUserObject.
      changedNodes.clear();
      ArrayList toProcess = new ArrayList();
      toProcess.add(getRoot());
      while (!toProcess.isEmpty()) {
         GraphUserObject guo = (GraphUserObject)
            toProcess.remove(toProcess.size() - 1);
         NodeCursor c = guo.childCursor();
         while (c.hasNext()) {
            GraphNode gn = c.next();
            if (guo.accepts(gn)) {
               changedNodes.add(gn);
            }
            if (graph.isExpanded(gn)) {
               toProcess.add(graph.getChildGroup(gn));
            }
            c.step();
         }
      }
   }

   /**
    * Selects the remembered nodes again.
    */
   void restoreSelection() {
      if (restoring) {
         return;
      }
   
      restoring = true;
      try {
         // Every remembered node is selected again and the set is emptied. The finally block
         // clears restoring even if setSelected throws, so later calls are not blocked.
         for (Iterator gs = changedNodes.iterator(); gs.hasNext();) {
            GraphNode node = (GraphNode)gs.next();
            GraphUserObject guo = (GraphUserObject)node.group();
            if (guo != null) {
               guo.setSelected(node, true);
            }
         }
         changedNodes.clear();
      }
      finally {
         restoring = false;
      }
   }

   /**
    * Returns a new default sorting comparator.
    * @return A default node comparator
    */
   public static Comparator createDefaultComparator() {
      return new NodeComparator();
   }

   /**
    * Returns a new {@link FolderFirstComparator}.
    * @return The comparator
    */
   public static Comparator createFolderFirstComparator() {
      return new FolderFirstComparator();
   }

   /**
    * Creates a comparator bound to a graph.
    * @param g The graph
    * @return The comparator
    */
   public static Comparator createGraphComparator(Graph g) {
      return new GraphOrderComparator(g);
   }

   /**
    * These static accessors let EventDispatcher call the private list operations; each simply
    * forwards to the instance method.
    */
   static int insertNodeIn(GraphTreeModel model, Object n) {
      return model.insertNode(n);
   }

   static int removeNodeFrom(GraphTreeModel model, Object n) {
      return model.removeNode(n);
   }

   static boolean hasComparatorIn(GraphTreeModel model) {
      return model.hasComparator();
   }

   static int indexOfNodeIn(GraphTreeModel model, Object n) {
      return model.indexOfNode(n);
   }
}
