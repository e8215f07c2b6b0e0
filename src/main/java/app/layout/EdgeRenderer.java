/*
 * Holds the content, the RendererModel that places it, and the parameter passed to getGeometry,
 * which centres the content on the node and moves it by a Point2 parameter.
 */
package app.layout;

import java.awt.Component;

/**
 * Draws a component beside a node, placed by its model.
 */
public class EdgeRenderer
{
	private final Component content;
	private final RendererModel model;
	private final Object parameter;

	public EdgeRenderer(Component content, RendererModel model, Object parameter)
	{
		this.content = content;
		this.model = model;
		this.parameter = parameter;
	}

	public Component getContent()
	{
		return content;
	}

	public RendererModel getModel()
	{
		return model;
	}

	public Object getParameter()
	{
		return parameter;
	}
}
