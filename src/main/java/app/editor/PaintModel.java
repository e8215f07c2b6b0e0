package app.editor;

import app.geom.Box;

/**
 * What a renderer paints into: the box of the item whose labels it draws.
 */
public class PaintModel
{
	/** The box of the current item; labels without a box of their own are centred in it. */
	public Box box;
}
