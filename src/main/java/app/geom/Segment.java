package app.geom;

/**
 * A line segment from a start to an end point.
 */
public class Segment
{
	public final Point2 start;
	public final Point2 end;

	public Segment(Point2 start, Point2 end)
	{
		this.start = start;
		this.end = end;
	}
}
