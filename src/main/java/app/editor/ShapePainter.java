package app.editor;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

/**
 * A command which renders a graphics shape for an item.
 */
public interface ShapePainter
{
	/**
	 * Paints the graphic shape for the command.
	 * @param model the model for which to draw the item.
	 * @param shape the item to draw as a part.
	 * @param contour the contour for the mapped item.
	 * @param gc the graphics context to draw on.
	 */
	public void paintShape(EdgeList model, ShapeItem shape, GeneralPath contour, Graphics2D gc);
}
