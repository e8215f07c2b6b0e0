/*
 * Checks PlotItem: settings made before bind carry over to the delegate it creates, the delegate
 * gets its bounds when the scene refreshes and stops following selection after detach, and
 * computeBounds unions node frames, edges, routes and attached renderers.
 */
package app.editor;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.geom.Rectangle2D;
import java.lang.reflect.Field;

import org.junit.Test;

import app.geom.Point2;
import app.graph.GraphNode;
import app.graph.NodeEdge;
import app.layout.ConnectorModel;
import app.layout.ConnectorRenderer;
import app.layout.EdgeRenderer;
import app.layout.EdgeRoute;
import app.layout.Layout;
import app.layout.NodeBounds;
import app.layout.RendererModel;

public class PlotItemTest {
	final GraphUserObject g = new GraphUserObject();
	final GraphNode a = g.createNode();
	final Layout layout = new Layout();

	Rectangle2D bounds() {
		return new PlotItem().computeBounds(g, layout, new Rectangle2D.Double(0, 0, -1, -1));
	}

	@Test
	public void boundItemTakesFlagsAndHearsItsScene() throws Exception {
		layout.setNodeBounds(a, new NodeBounds(0, 0, 1, 1));
		Scene scene = new Scene(g);
		// The delegate field is private, so reflection reads it to see what bind passed on.
		Field f = PlotItem.class.getDeclaredField("delegate");
		f.setAccessible(true);
		for (int i = 0; i < 2; i++) {
			PlotItem p = new PlotItem();
			p.setEnabled(i == 0);
			p.setLocked(true);
			p.setAnchor(a);
			p.setTimeout(5);
			p.bind(scene, layout);
			PlotDelegate d = (PlotDelegate) f.get(p);
			assertTrue(d.locked && d.anchor == a && d.timeout == 5 && d.enabled == (i == 0));
			assertTrue(d.clipped && d.resizable && !d.selected);
			p.setSelected(true);
			assertTrue(d.selected);
			assertNull(d.bounds);
			scene.refresh();
			assertEquals(new Rectangle2D.Double(0, 0, 1, 1), d.bounds);
			p.detach();
			p.setSelected(false);
			assertTrue(d.disposed && d.selected);
		}
	}

	@Test
	public void boundsCoverFramesEndPointsRoutesAndRenderers() {
		layout.setNodeBounds(a, new NodeBounds(-10, -10, 20, 20));
		// b lies outside the group, so only the edge's end point on it counts
		GraphNode b = new GraphUserObject().createNode();
		layout.setNodeBounds(b, new NodeBounds(10, 20, 40, 10));
		NodeEdge e = g.link(b, a);
		EdgeRoute route = new EdgeRoute(0, 0, 5, -5);
		layout.setRoute(e, route);
		// The result runs from -10 to 35 across and from -10 to 20 down: a's frame plus the edge
		// toward b, but not b's own frame, which would reach x 50 and y 30.
		assertEquals(new Rectangle2D.Double(-10, -10, 45, 30), bounds());

		route.addPoint(0, 130);
		Component box = new Component() {};
		box.setSize(10, 10);
		layout.setNodeRenderers(a, new EdgeRenderer[] {
			new EdgeRenderer(box, new RendererModel(), new Point2(0, -50)) });
		// centred on the middle of (0,0) and (35,20), moved right 100
		layout.setEdgeRenderers(e, new ConnectorRenderer[] {
			new ConnectorRenderer(box, new ConnectorModel(), new Point2(100, 0)) });
		// Route point (0,130) moves the bottom to 130 and the node renderer's 10 by 10 box about
		// (0,-50) lifts the top to -55, giving height 185; the edge renderer sits about
		// (117.5,10), so it reaches x 122.5 and width 132.5.
		assertEquals(new Rectangle2D.Double(-10, -55, 132.5, 185), bounds());
	}
}
