package app.layout;

import java.util.ArrayList;

import app.geom.Point2;

/**
 * The route of an edge: its end points as offsets from the node centres and its control points
 * in absolute coordinates.
 */
public class EdgeRoute
{
	private final Point2 source, target;
	private final ArrayList points = new ArrayList();

	public EdgeRoute(double sx, double sy, double tx, double ty)
	{
		source = new Point2(sx, sy);
		target = new Point2(tx, ty);
	}

	public Point2 getSourcePoint()
	{
		return source;
	}

	public Point2 getTargetPoint()
	{
		return target;
	}

	public void addPoint(double x, double y)
	{
		points.add(new Point2(x, y));
	}

	public int pointCount()
	{
		return points.size();
	}

	public Point2 getPoint(int i)
	{
		return (Point2) points.get(i);
	}
}
