package ui.tree;

/**
 * Hears the records a Graph dispatches.
 */
public interface NodeListener {
   void handleEvent(GraphEventRecord record);
}
