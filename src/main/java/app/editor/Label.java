package app.editor;

import app.geom.Box;

/**
 * A text shown on a node or an edge, with the box it takes (null where it has no place of its own).
 */
public class Label
{
	private final String text;
	private final Box box;

	public Label(String text, Box box)
	{
		this.text = text;
		this.box = box;
	}

	public String getText()
	{
		return text;
	}

	public Box getBox()
	{
		return box;
	}
}
