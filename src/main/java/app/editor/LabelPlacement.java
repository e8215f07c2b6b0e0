/*
 * Describes how one label is laid out: its index, width, height, rotation angle, wrap flag and
 * alignment code are fixed at construction. A boundary segment may be set later within the
 * package.
 */
package app.editor;

public class LabelPlacement
{
	/**
	 * Coded value for center-aligned paragraphs.
	 */
	public final static byte ALIGN_CENTER = 0;

	/**
	 * Coded value for left-aligned paragraphs.
	 */
	public final static byte ALIGN_LEFT = 1;

	/**
	 * Coded value for right-aligned paragraphs.
	 */
	public final static byte ALIGN_RIGHT = 2;

	private final double width;
	private final double height;
	private final double angle;
	private final int index;
	private final byte alignment;
	private final boolean wrapped;

	private app.geom.Segment boundary;

	/**
	 * Short form for index 0, zero width, no wrapping and centered alignment.
	 */
	LabelPlacement(double h, double a)
	{
		this(0, 0., h, false, ALIGN_CENTER, a);
	}

	public LabelPlacement(int id, double w, double h, boolean wr, byte alg, double ag)
	{
		index = id;
		width = w;
		// Height is stored as a magnitude, e.g. -12 becomes 12; width is stored as given.
		height = Math.abs(h);
		wrapped = wr;
		alignment = alg;
		angle = ag;
	}

	/**
	 * Returns the index of the label.
	 * @return the index of the label in the set of labels attached to a single item.
	 */
	public int getIndex()
	{
		return index;
	}

	public double getWidth()
	{
		return width;
	}
	public double getHeight()
	{
		return height;
	}

	public boolean isWrapped()
	{
		return wrapped;
	}

	/**
	 * Returns the alignment of the paragraph.
	 * @return the alignment code for the paragraph.
	 */
	public byte getAlignment()
	{
		return alignment;
	}

	public double getAngle()
	{
		return angle;
	}

	void setBounds(double sx, double sy, double ex, double ey)
	{
		// Each call replaces the segment; getBounds returns null until setBounds has run once.
		boundary = new app.geom.Segment(new app.geom.Point2(sx, sy), new app.geom.Point2(ex, ey));
	}
	app.geom.Segment getBounds()
	{
		return boundary;
	}
}
