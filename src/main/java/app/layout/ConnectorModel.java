package app.layout;

import java.awt.Dimension;

import app.geom.Box;

/**
 * Places an edge renderer's content: centred on the middle between the route's two end points and
 * moved by the parameter, a Point2 offset.
 */
public class ConnectorModel
{
	public Box getGeometry(Dimension size, EdgeRoute route, NodeBounds source, NodeBounds target,
		Object parameter)
	{
		double sx = source.getCenterX() + route.getSourcePoint().x;
		double sy = source.getCenterY() + route.getSourcePoint().y;
		double tx = target.getCenterX() + route.getTargetPoint().x;
		double ty = target.getCenterY() + route.getTargetPoint().y;
		return RendererModel.centred(size, (sx + tx) * 0.5, (sy + ty) * 0.5, parameter);
	}
}
