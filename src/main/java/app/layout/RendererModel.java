package app.layout;

import java.awt.Dimension;

import app.geom.Box;
import app.geom.Point2;

/**
 * Places a node renderer's content: centred on the node centre and moved by the parameter, a
 * Point2 offset (no offset when it is not one).
 */
public class RendererModel
{
	public Box getGeometry(Dimension size, NodeBounds node, Object parameter)
	{
		return centred(size, node.getCenterX(), node.getCenterY(), parameter);
	}

	static Box centred(Dimension size, double cx, double cy, Object parameter)
	{
		if (parameter instanceof Point2) {
			cx += ((Point2) parameter).x;
			cy += ((Point2) parameter).y;
		}
		return new Box(cx - size.width * 0.5, cy - size.height * 0.5, size.width, size.height);
	}
}
