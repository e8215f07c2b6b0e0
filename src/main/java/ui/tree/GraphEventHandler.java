/*
 * Keeps a mirror structure in step with the graph and reports each change as a GraphEventRecord
 * dispatched through the graph. Each event type first updates the mirror, parent and group-mirror
 * maps and then dispatches a record. Its type byte (0, 1, 3, 10 or 11) is one of the codes
 * EventDispatcher.handleEvent switches on. Because of that order, handlers of the record always
 * find the mirror already in place.
 */
package ui.tree;

import app.graph.GraphEvent;
import app.graph.GraphListener;
import app.graph.GraphNode;
import app.graph.GroupNode;
import app.graph.NodeCursor;
import app.graph.NodeEdge;
import app.graph.NodePath;

/**
 * Handles events fired by the backing graph.
 */
class GraphEventHandler implements GraphListener {
   /** The graph */
   private final Graph graph;

   /**
    * Creates an event handler for a graph.
    */
   GraphEventHandler(Graph g) {
      this.graph = g;
   }

   /**
    * Keeps the mirror structure in step with the graph and dispatches
    * the matching records.
    */
   public void onGraphEvent(GraphEvent e) {
      switch (e.type()) {
      // re-attach the mirrors of a moved node path
      case 11: {
         // An empty moved path changes nothing and dispatches no record.
         NodePath np = (NodePath)e.child();
         if (np.size() > 0) {
            // get relevant nodes
            GroupNode fromGroup = np.last().group();
            GroupNode toGroup = e.parent();
            GraphNode from = graph.nodeOf(fromGroup);
            GraphNode to = graph.nodeOf(toGroup);

            // Two placements: in the first case, copies are attached under the mirror of from and
            // the record is reported against that mirror's child group view; otherwise they go
            // under the mirror of to's parent and are reported against toGroup.
            if (graph.isAncestorOf(to, from)) {
               // attach a copy of the path
               GraphNode mirInto = Graph.mirrorOf(graph, from);
               // Both the attachment loop and the dispatched record use the path returned by
               // Graph.copyPath.
               np = Graph.copyPath(graph, np);
               NodeCursor npc = np.cursor();

               while (npc.hasNext()) {
                  GraphNode n = npc.next();
                  GraphNode mir = Graph.mirrorOf(graph, n);
                  NodeEdge pred = mir.nextEdge();
                  Graph.attachChild(
                     graph, mir, mirInto, pred, graph.isExpanded(n));
                  npc.step();
               }
               graph.dispatch(
                  new GraphEventRecord(
                     graph, (byte) 3,
                     Graph.groupView(graph, Graph.childOf(graph, mirInto)),
                     np));
               break;
            }

            GraphNode mirInto = Graph.mirrorOf(graph, graph.getParentOf(to));
            np = Graph.copyPath(graph, np);
            NodeCursor npc = np.cursor();

            while (npc.hasNext()) {
               GraphNode n = npc.next();
               GraphNode mir = Graph.mirrorOf(graph, n);
               NodeEdge pred = mir.nextEdge();
               Graph.attachChild(graph, mir, mirInto, pred,
                                 graph.isExpanded(n) || graph.isGroupNode(n));
               npc.step();
            }
            graph.dispatch(
               new GraphEventRecord(
                  graph, (byte) 3, toGroup, np));
         }
         break;
      }

      // drop the mirror of a node
      case 3: {
         GraphNode child = (GraphNode)e.child();
         // Removes the node's mirror from the structure, the mirror map and the parent map;
         // nothing is dispatched for this type.
         GraphNode mirror = (GraphNode)Graph.getMirrorMap(graph).get(child);
         Graph.getStructure(graph).remove(mirror);
         Graph.getMirrorMap(graph).remove(child);
         Graph.getParentMap(graph).remove(mirror);
         break;
      }

      // create a mirror for a node
      case 0:
      case 6: {
         GraphNode child = (GraphNode)e.child();
         GroupNode grp = e.parent();
         // The parent group's mirror must already exist; the new mirror is linked beneath it.
         GraphNode groupMirror = (GraphNode)Graph.getGroupMirrorMap(graph).get(grp);
         GraphNode mirror = Graph.getStructure(graph).createNode();
         // Both directions are recorded: the mirror map goes from graph node to mirror, and the
         // parent map from mirror back to graph node, which NodeIterator relies on.
         Graph.getMirrorMap(graph).put(child, mirror);
         Graph.getParentMap(graph).put(mirror,child);
         Graph.getStructure(graph).link(mirror, groupMirror);
         graph.dispatch(
            new GraphEventRecord(
               graph, (byte) 0, e.parent(), e.child()));
         break;
      }

      // start a batch
      case 12:
         // Batch start and end are forwarded as records 10 and 11, which EventDispatcher counts to
         // nest batches.
         graph.dispatch(
            new GraphEventRecord(
               graph, (byte) 10, null, null));
         break;

      // end a batch
      case 13:
         graph.dispatch(
            new GraphEventRecord(
               graph, (byte) 11, null, null));
         break;

      // regroup a node and bind it to its group view
      case 2: {
         GraphNode n = (GraphNode)e.child();
         // A group node first has its group's children detached and is then unlinked, before any
         // reattachment.
         if (graph.isGroupNode(n)) {
            NodePath cp = new NodePath(graph.groupOf(n));
            graph.detachChildren(cp);
            graph.unlink(n);
         }
         GraphNode nParent = graph.getParentOf(n);
         // A node whose parent is a group node is reattached under the node that owns e.parent().
         if (graph.isGroupNode(nParent)) {
            NodePath cp = new NodePath(n);
            GraphNode target = graph.nodeOf(e.parent());
            graph.attach(cp, target);
         }
         // The group view of the new parent is pointed at the node before the record is
         // dispatched.
         Graph.groupView(graph, e.parent()).setNode((GraphNode)e.child());
         graph.dispatch(
            new GraphEventRecord(
               graph, (byte) 1, e.parent(), e.child()));
         break;
      }

      default:
         break;
      }
   }
}
