/*
 * Attaches a group node to the graph held by a ModelContext by making that graph the node's owner.
 * A node that is also a GraphUserObject gets the same graph as its GraphViewSupport, which
 * requires the graph to implement that type.
 */
package ui.tree;

import app.graph.GroupNode;

import app.editor.GraphUserObject;

/**
 * Binds nodes to the model.
 */
class ModelBinder implements NodeBinding {
   private final ModelContext context;

   ModelBinder(ModelContext ctx) {
      context = ctx;
   }

   public void bindNode(GroupNode node) {
      node.setOwner(ModelContext.getGraph(context));

      if (node instanceof GraphUserObject) {
         ((GraphUserObject)node).setViewSupport(ModelContext.getGraph(context));
      }
   }
}
