/*
 * Holds the content, the ConnectorModel that places it, and the parameter that model reads;
 * getGeometry treats a Point2 parameter as an offset from the middle of the route.
 */
package app.layout;

import java.awt.Component;

/**
 * Draws a component beside an edge, placed by its model.
 */
public class ConnectorRenderer
{
	private final Component content;
	private final ConnectorModel model;
	private final Object parameter;

	public ConnectorRenderer(Component content, ConnectorModel model, Object parameter)
	{
		this.content = content;
		this.model = model;
		this.parameter = parameter;
	}

	public Component getContent()
	{
		return content;
	}

	public ConnectorModel getModel()
	{
		return model;
	}

	public Object getParameter()
	{
		return parameter;
	}
}
