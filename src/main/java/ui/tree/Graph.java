/*
 * The hierarchy a GraphTreeModel shows: a root group whose nodes may be group nodes with child
 * groups of their own, some of them expanded. Beside it the graph keeps a structure of mirror
 * nodes, one under the other as the hierarchy nests them, which GraphEventHandler keeps in step
 * with the GraphEvents of every group the graph holds and which NodeIterator walks. Each group is
 * bound through one ModelBinder over the graph's ModelContext. Changes reach the NodeListeners as
 * GraphEventRecords through dispatch.
 */
package ui.tree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import app.editor.GraphViewSupport;
import app.graph.GraphEvent;
import app.graph.GraphNode;
import app.graph.GroupNode;
import app.graph.NodeCursor;
import app.graph.NodeEdge;
import app.graph.NodePath;

public class Graph implements GraphViewSupport {
   private final GroupNode root;
   private final ArrayList listeners = new ArrayList();
   private final GraphEventHandler handler;
   private final HashMap childGroups = new HashMap();
   private final HashMap groupNodes = new HashMap();
   private final HashSet expanded = new HashSet();
   private final HashMap mirrors = new HashMap();
   private final HashMap parents = new HashMap();
   private final HashMap groupMirrors = new HashMap();
   private final HashMap views = new HashMap();
   private final GroupNode structure = new GroupNode();
   private final GraphNode rootMirror = structure.createNode();
   private final ModelContext context = new ModelContext(this);
   private final NodeBinding binder = new ModelBinder(context);

   /**
    * Creates the hierarchy over a root group, usually a GraphUserObject.
    */
   public Graph(GroupNode root) {
      this.root = root;
      handler = new GraphEventHandler(this);
      register(root, rootMirror);
   }

   /** Binds a group, mirrors the nodes it already holds and listens to its changes. */
   private void register(GroupNode g, GraphNode mirror) {
      binder.bindNode(g);
      groupMirrors.put(g, mirror);
      for (NodeCursor c = g.nodes(); c.hasNext(); c.step()) {
         handler.onGraphEvent(new GraphEvent(0, c.next(), g));
      }
      g.addGraphListener(handler);
   }

   public GroupNode getRoot() {
      return root;
   }

   public ModelContext getContext() {
      return context;
   }

   public void addListener(NodeListener l) {
      listeners.add(l);
   }

   public void removeListener(NodeListener l) {
      listeners.remove(l);
   }

   /** Hands a record to every listener. */
   public void dispatch(GraphEventRecord r) {
      Object[] all = listeners.toArray();
      for (int i = 0; i < all.length; i++) {
         ((NodeListener)all[i]).handleEvent(r);
      }
   }

   /**
    * The tree path from the root group down to the row a change is about: the parent row of a
    * node, or the row whose children a group holds. A group's view stands at its group node's
    * place: the parent row of that node.
    */
   public Object[] pathTo(Object o) {
      return pathTo(o, false);
   }

   /**
    * As pathTo(Object); with self set, a node's path ends at the node itself.
    */
   public Object[] pathTo(Object o, boolean self) {
      GraphNode n;
      if (o instanceof GroupView) {
         n = getParentOf(nodeOf(((GroupView)o).group));
      } else if (o instanceof GroupNode) {
         n = nodeOf((GroupNode)o);
      } else {
         n = self ? (GraphNode)o : getParentOf((GraphNode)o);
      }
      ArrayList path = new ArrayList();
      for (; n != null; n = getParentOf(n)) {
         path.add(0, n);
      }
      path.add(0, root);
      return path.toArray();
   }

   public boolean isExpanded(GraphNode n) {
      return expanded.contains(n);
   }

   /** Opens or closes a node's level in the tree. */
   public void setExpanded(GraphNode n, boolean open) {
      if (open) {
         expanded.add(n);
      } else {
         expanded.remove(n);
      }
   }

   public GroupNode getChildGroup(GraphNode n) {
      return (GroupNode)childGroups.get(n);
   }

   /**
    * Makes a node a group node whose members are the given group. The group's nodes are mirrored
    * and reported as added.
    */
   public void setChildGroup(GraphNode n, GroupNode group) {
      childGroups.put(n, group);
      groupNodes.put(group, n);
      register(group, mirrorOf(this, n));
   }

   /** The node that holds the group as its child group, or null for the root. */
   public GraphNode nodeOf(GroupNode g) {
      return (GraphNode)groupNodes.get(g);
   }

   /** The mirror that stands for a group node's child group. */
   public GraphNode groupOf(GraphNode n) {
      return (GraphNode)groupMirrors.get(getChildGroup(n));
   }

   /** The group node whose child group holds the node, or null for the root's nodes. */
   public GraphNode getParentOf(GraphNode n) {
      return n == null || n.group() == null ? null : nodeOf(n.group());
   }

   public boolean isGroupNode(GraphNode n) {
      return childGroups.containsKey(n);
   }

   /** Whether a is d or holds d at some depth; null stands for the root and holds every node. */
   public boolean isAncestorOf(GraphNode a, GraphNode d) {
      if (a == null) {
         return true;
      }
      for (GraphNode p = d; p != null; p = getParentOf(p)) {
         if (p == a) {
            return true;
         }
      }
      return false;
   }

   /** The innermost group that holds both groups. */
   public GroupNode commonAncestor(GroupNode a, GroupNode b) {
      for (GroupNode g = a; g != null; g = nodeOf(g) == null ? null : nodeOf(g).group()) {
         if (isAncestorOf(nodeOf(g), nodeOf(b))) {
            return g;
         }
      }
      return root;
   }

   /** Cuts the mirror nodes of the path from their children. */
   public void detachChildren(NodePath p) {
      for (NodeCursor c = p.cursor(); c.hasNext(); c.step()) {
         GraphNode m = c.next();
         while (m != null && m.firstEdge() != null) {
            structure.unlink(m.firstEdge());
         }
      }
   }

   /** Cuts a node's mirror from its parent mirror. */
   public void unlink(GraphNode n) {
      GraphNode m = mirrorOf(this, n);
      if (m != null && m.nextEdge() != null) {
         structure.unlink(m.nextEdge());
      }
   }

   /** Moves the mirrors of the path's nodes under the mirror of target. */
   public void attach(NodePath p, GraphNode target) {
      GraphNode into = mirrorOf(this, target);
      for (NodeCursor c = p.cursor(); c.hasNext(); c.step()) {
         GraphNode m = mirrorOf(this, c.next());
         attachChild(this, m, into, m.nextEdge(), isExpanded(c.next()));
      }
   }

   /** Reports that a node changed, such as its text (record 2). */
   public void nodeChanged(GraphNode n) {
      dispatch(new GraphEventRecord(this, (byte)2, null, n));
   }

   /**
    * Moves the nodes of a path into a group (GraphEvent 11). The event comes after the move and
    * names the group the nodes left, where the tree removes them. A move two or more levels down
    * goes one level at a time, each step its own event.
    */
   public void moveNodes(NodePath p, GroupNode to) {
      GroupNode from = p.size() == 0 ? to : p.last().group();
      GraphNode holder = nodeOf(to);
      if (holder != null && holder.group() != from
          && isAncestorOf(nodeOf(from), getParentOf(holder))) {
         moveNodes(p, holder.group());
         from = holder.group();
      }
      for (NodeCursor c = p.cursor(); c.hasNext(); c.step()) {
         to.adopt(c.next());
      }
      from.fire(new GraphEvent(11, p, from));
   }

   /** Opens a batch of changes (GraphEvent 12). */
   public void beginBatch() {
      root.fire(new GraphEvent(12, null, root));
   }

   /** Closes a batch of changes (GraphEvent 13). */
   public void endBatch() {
      root.fire(new GraphEvent(13, null, root));
   }

   /** The mirror of a node; null stands for the root. */
   static GraphNode mirrorOf(Graph g, GraphNode n) {
      return n == null ? g.rootMirror : (GraphNode)g.mirrors.get(n);
   }

   static NodePath copyPath(Graph g, NodePath p) {
      NodePath copy = new NodePath();
      for (NodeCursor c = p.cursor(); c.hasNext(); c.step()) {
         copy.add(c.next());
      }
      return copy;
   }

   /**
    * Links a mirror under another, after cutting its former link pred. The mirror keeps its own
    * children whether or not they are open; isExpanded tells that from the node itself.
    */
   static void attachChild(Graph g, GraphNode mirror, GraphNode into, NodeEdge pred, boolean open) {
      if (pred != null) {
         g.structure.unlink(pred);
      }
      g.structure.link(mirror, into);
   }

   /** The one view of a group, pointed at the group's node until setNode moves it. */
   static GroupView groupView(Graph g, GroupNode group) {
      GroupView v = (GroupView)g.views.get(group);
      if (v == null) {
         v = new GroupView(g, group);
         g.views.put(group, v);
      }
      return v;
   }

   /** The group a mirror stands for. */
   static GroupNode childOf(Graph g, GraphNode mirror) {
      return mirror == g.rootMirror ? g.root : g.getChildGroup((GraphNode)g.parents.get(mirror));
   }

   /** Graph node to mirror. */
   static Map getMirrorMap(Graph g) {
      return g.mirrors;
   }

   /** Mirror to graph node. */
   static Map getParentMap(Graph g) {
      return g.parents;
   }

   /** Group to the mirror its nodes' mirrors hang under. */
   static Map getGroupMirrorMap(Graph g) {
      return g.groupMirrors;
   }

   static GroupNode getStructure(Graph g) {
      return g.structure;
   }

   /** The graph that owns a group, or null. */
   static Graph ownerOf(GroupNode g) {
      return g != null && g.getOwner() instanceof Graph ? (Graph)g.getOwner() : null;
   }
}
