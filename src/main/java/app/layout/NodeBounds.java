/*
 * Keeps a node's frame as a corner plus a size; the centre adds half of each size, so bounds (40,
 * 40, 80, 30) centre on (80, 55).
 */
package app.layout;

/**
 * The frame of a node.
 */
public class NodeBounds
{
	private final double x, y, width, height;

	public NodeBounds(double x, double y, double width, double height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public double getX()
	{
		return x;
	}

	public double getY()
	{
		return y;
	}

	public double getWidth()
	{
		return width;
	}

	public double getHeight()
	{
		return height;
	}

	public double getCenterX()
	{
		return x + width * 0.5;
	}

	public double getCenterY()
	{
		return y + height * 0.5;
	}
}
