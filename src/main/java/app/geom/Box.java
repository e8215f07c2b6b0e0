package app.geom;

/**
 * An axis-parallel rectangle.
 */
public class Box
{
	public double x, y, width, height;

	public Box(double x, double y, double width, double height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/** The bounds of this box, which is the box itself. */
	public Box getBounds()
	{
		return this;
	}

	public boolean contains(double px, double py)
	{
		return px >= x && py >= y && px <= x + width && py <= y + height;
	}
}
