package app.editor;

/**
 * Hears that a realizer got a new configuration.
 */
public interface RealizerListener
{
	void realizerChanged(NodeRealizer realizer);
}
