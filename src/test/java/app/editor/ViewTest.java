/*
 * Drives a GraphView over two nodes, an edge between them, labels, a port and a group: mouse moves
 * set tooltips through a TooltipHandler whose kinds can be switched, pick returns only the kinds
 * asked for, background printing writes PostScript with the label text, painting draws node and
 * edge labels, and zoom scales drawing and mouse alike.
 */
package app.editor;

import static org.junit.Assert.*;

import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PrinterJob;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

import app.geom.Box;
import app.graph.GraphNode;
import app.graph.NodeEdge;
import app.layout.Layout;
import app.layout.NodeBounds;

public class ViewTest {
	GraphUserObject g = new GraphUserObject();
	Layout layout = new Layout();
	GraphNode a = g.createNode(), b = g.createNode();
	NodeEdge e = g.link(b, a);
	GraphView view = new GraphView(g, layout);
	TooltipHandler tips = new TooltipHandler();

	{
		layout.setNodeBounds(a, new NodeBounds(0, 0, 40, 20));
		layout.setNodeBounds(b, new NodeBounds(100, 0, 40, 20));
		g.setText(a, "Alpha");
		g.getNodeList(a).add(new Label("L", new Box(0, 50, 20, 10)));
		g.setText(b, "");
		g.getEdgeList(e).add(new Label("Edge", null));
		g.addPort(new Port("P", new Box(50, 50, 10, 10)));
		Group gr = new Group(new Box(100, 50, 10, 10));
		gr.addMember(new Label("G", null));
		g.addGroup(gr);
		view.addViewMode(tips);
		view.setSize(300, 100);
	}

	String tip(int x, int y) {
		view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_MOVED, 0, 0, x, y, 0, false));
		return view.getToolTipText();
	}

	BufferedImage paint() {
		BufferedImage img = new BufferedImage(300, 100, BufferedImage.TYPE_INT_RGB);
		Graphics2D g2 = img.createGraphics();
		view.paint(g2);
		g2.dispose();
		return img;
	}

	/**
	 * Counts pixels in the half-open box x0..x1 by y0..y1 whose colour is not white; the mask
	 * drops the top byte so only the colour is compared.
	 */
	static int dark(BufferedImage img, int x0, int y0, int x1, int y1) {
		int n = 0;
		for (int x = x0; x < x1; x++)
			for (int y = y0; y < y1; y++)
				if ((img.getRGB(x, y) & 0xffffff) != 0xffffff) n++;
		return n;
	}

	static void assertHits(HitList hits, Object... expected) {
		P.graph.ItemIterator i = hits.iterator();
		// Walks the hit list in step with the expected items, so order and count must both match;
		// any extra hit fails the final hasNext check.
		for (int k = 0; k < expected.length; k++, i.advance()) assertSame(expected[k], i.next());
		assertFalse(i.hasNext());
	}

	@Test
	public void mouseMoveSetsTipOfItemUnderPointer() {
		assertEquals("Alpha", tip(10, 2));
		assertEquals("Edge", tip(70, 12));
		assertNull(tip(70, 20));
		// (130,2) falls inside b, whose text is empty, and still gives null, so an empty text
		// yields no tip.
		assertNull(tip(130, 2));
		tips.setNodeTips(false);
		tips.setLabelTips(true);
		tips.setPortTips(true);
		tips.setGroupTips(true);
		// With node tips off the point over a gives nothing, while the label, port and group
		// boxes, all at y 50 to 60, each give their own text.
		assertNull(tip(10, 2));
		assertEquals("L", tip(5, 55));
		assertEquals("P", tip(55, 55));
		assertEquals("G", tip(105, 55));
	}

	@Test
	public void pickFindsOnlyKindsAskedFor() {
		assertHits(view.pick(25, 10, 3, false), a, e);
		assertHits(view.pick(25, 10, 2, false), e);
		assertHits(view.pick(25, 10, 1, true));
		assertHits(view.pick(55, 55, 16 | 64, false));
	}

	@Test
	public void printsPaintedGraphToPostScript() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		GraphView.getPrinterJob(view).setPrintService(
			PrinterJob.lookupStreamPrintServices("application/postscript")[0].getPrintService(out));
		view.setPrintInBackground(true);
		view.getPrintAction().actionPerformed(null);
		// Printing runs in the background, so the test waits up to 20 seconds for it to finish
		// before reading the stream.
		assertTrue(GraphView.getPrintProgress(view).waitFor(20000));
		String ps = out.toString("ISO-8859-1");
		assertTrue(ps.startsWith("%!PS"));
		// the labels "Alpha" and "Edge", as the PostScript holds their text
		assertTrue(ps.contains("<416c706861>") && ps.contains("<45646765>"));
	}

	@Test
	public void defaultRendererDrawsNodeAndEdgeLabels() {
		BufferedImage img = paint();
		assertTrue(dark(img, 3, 2, 37, 8) > 0);
		assertTrue(dark(img, 62, 0, 78, 8) > 0);
		g.setNodeList(a, new NodeList());
		g.setEdgeList(e, new EdgeList());
		img = paint();
		assertEquals(0, dark(img, 3, 2, 37, 8));
		assertEquals(0, dark(img, 62, 0, 78, 8));
	}

	@Test
	public void zoomScalesPaintingAndMouse() {
		// At zoom 1 nothing is drawn from x 150 on, since b ends at x 140; at zoom 4 a's box and
		// the edge reach into that area.
		assertEquals(0, dark(paint(), 150, 0, 290, 40));
		view.setZoom(4);
		new GraphView(g, layout).setZoom(1); // another view's zoom must not reach this one
		BufferedImage img = paint();
		assertTrue(dark(img, 150, 0, 290, 40) > 0);
		assertTrue(dark(img, 150, 20, 170, 21) <= 2); // a's right side, about 1 px wide on screen
		// At zoom 4 the point (280,40) maps back to (70,10), beside the (70,12) that gave the edge
		// tip unzoomed.
		assertEquals("Edge", tip(280, 40));
	}
}
