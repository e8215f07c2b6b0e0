package ui.tree;

import app.graph.GroupNode;

/**
 * Binds a group to a model.
 */
interface NodeBinding {
   void bindNode(GroupNode node);
}
