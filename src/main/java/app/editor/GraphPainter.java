package app.editor;

import java.awt.Graphics2D;

/**
 * What a GraphView paints through.
 */
public interface GraphPainter
{
	PaintModel getModel();

	void paint(Graphics2D gc, EdgeList edges);

	void paintOverlay(Graphics2D gc, NodeList nodes);
}
