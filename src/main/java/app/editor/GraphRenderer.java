package app.editor;

import java.awt.Graphics2D;

/**
 * Draws the labels of edges and nodes.
 */
public interface GraphRenderer
{
	PaintModel getModel();

	void paint(Graphics2D gc, EdgeList edges);

	void paintOverlay(Graphics2D gc, NodeList nodes);
}
