package ui.tree;

import app.graph.GraphNode;

/**
 * Callback for node traversal.
 */
public interface NodeVisitor {
   /**
    * visit a node.
    */
   void visitNode(GraphNode node);
}
