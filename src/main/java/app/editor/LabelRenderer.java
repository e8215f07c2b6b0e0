package app.editor;

import java.awt.FontMetrics;
import java.awt.Graphics2D;

import app.geom.Box;

/**
 * The default renderer: it draws each label's text centred in the label's box, or in the box of the
 * item when the label has none.
 */
class LabelRenderer implements GraphRenderer
{
	private final PaintModel model = new PaintModel();

	public PaintModel getModel()
	{
		return model;
	}

	public void paint(Graphics2D gc, EdgeList edges)
	{
		paintOverlay(gc, edges);
	}

	public void paintOverlay(Graphics2D gc, NodeList labels)
	{
		FontMetrics fm = gc.getFontMetrics();
		for (int i = 0; i < labels.size(); i++) {
			Label l = labels.get(i);
			Box b = l.getBox() != null ? l.getBox() : model.box;
			if (b != null && l.getText() != null) {
				gc.drawString(l.getText(), (float) (b.x + (b.width - fm.stringWidth(l.getText())) / 2),
					(float) (b.y + (b.height + fm.getAscent() - fm.getDescent()) / 2));
			}
		}
	}
}
