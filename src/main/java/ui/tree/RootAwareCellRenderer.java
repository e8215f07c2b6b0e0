/*
 * Tree cell renderer that swaps any GroupNode value for a configurable label and leaves all
 * drawing to a wrapped renderer. Every other value, including GraphNode rows, reaches the delegate
 * unchanged, so the delegate alone decides how rows look; the label only replaces what is shown
 * for group rows.
 */
package ui.tree;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

import app.graph.GroupNode;

/**
 * Renderer for the root-aware tree.
 */
public class RootAwareCellRenderer implements TreeCellRenderer {
   /** The delegate */
   private TreeCellRenderer delegate;

   /** The root-node label */
   private Object rootLabel;

   /**
    * Default constructor
    */
   public RootAwareCellRenderer() {
      this(new DefaultTreeCellRenderer());
   }

   /**
    * Creates a renderer
    * @param r The renderer to use
    */
   public RootAwareCellRenderer(TreeCellRenderer r) {
      this.delegate = r;
      // The label starts as the string "Root" and may be any object, because the delegate receives
      // it in place of the node.
      rootLabel = "Root";
   }

   /**
    * Returns the root node label
    */
   public Object getRootLabel() {
      return rootLabel;
   }

   /**
    * Changes the root-node label
    */
   public void setRootLabel(Object label) {
      rootLabel = label;
   }

   /**
    * Returns the rendering component
    * @param tree The tree
    * @param value The node value
    * @param selected Whether it is selected
    * @param expanded Whether it is expanded
    * @param leaf Whether it is a leaf
    * @param row The row number
    * @param hasFocus Whether the leaf has focus
    */
   public Component getTreeCellRendererComponent(JTree tree, Object value,
                                                 boolean selected,
                                                 boolean expanded,
                                                 boolean leaf, int row,
                                                 boolean hasFocus)
   {
       // Every GroupNode is replaced, not only the root; with GraphTreeModel, getRoot returns the
       // graph's root group, so that row shows the label.
       if (value instanceof GroupNode) {
          value = rootLabel;
       }
       return delegate.getTreeCellRendererComponent(
          tree, value, selected, expanded, leaf, row, hasFocus);
   }
}
