package ui.tree;

/**
 * The access to a ModelContext that it hands out.
 */
public interface ContextAccess extends GraphAccess {
}
