/*
 * Draws a node with the strategies of its configuration. A new realizer starts with the
 * registry's default configuration.
 */
package app.editor;

import java.awt.Component;

public class NodeRealizer
{
	RealizerConfig config = NodeRealizerRegistry.getInstance().getDefaultConfig();
	private Component component;

	/** The component the realizer draws on, or null. */
	public void setComponent(Component c)
	{
		component = c;
	}

	/** Called after a new configuration is set; a subclass reads its strategies again here. */
	protected void configurationChanged()
	{
	}

	/** Repaints the component the realizer draws on. */
	public void repaint()
	{
		if (component != null) {
			component.repaint();
		}
	}
}
