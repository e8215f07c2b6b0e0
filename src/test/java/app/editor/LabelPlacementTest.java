/*
 * Checks that LabelPlacement keeps the magnitude of a negative height, that the two-argument form
 * leaves index, width, wrapping and bounds at zero, false or null with centred alignment, and that
 * setBounds fills the bounds.
 */
package app.editor;

import static org.junit.Assert.*;

import org.junit.Test;

public class LabelPlacementTest {
	@Test
	public void placementKeepsHeightMagnitudeAndShortDefaults() {
		assertEquals(12, new LabelPlacement(1, 2, -12, true, LabelPlacement.ALIGN_LEFT, 0).getHeight(), 0);
		LabelPlacement p = new LabelPlacement(-3, 0.5);
		assertEquals(3, p.getHeight(), 0);
		assertEquals(0.5, p.getAngle(), 0);
		assertEquals(0, p.getIndex());
		assertEquals(0, p.getWidth(), 0);
		assertFalse(p.isWrapped());
		assertEquals(LabelPlacement.ALIGN_CENTER, p.getAlignment());
		assertNull(p.getBounds());
		p.setBounds(1, 2, 3, 4);
		assertEquals(3, p.getBounds().end.x, 0);
	}
}
