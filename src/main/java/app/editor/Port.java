package app.editor;

import app.geom.Box;

/**
 * A place where edges meet a node, with its text and box.
 */
public class Port
{
	private final String text;
	final Box box;

	public Port(String text, Box box)
	{
		this.text = text;
		this.box = box;
	}

	public String getText()
	{
		return text;
	}
}
