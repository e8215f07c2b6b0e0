/*
 * Checks ItemSelector: selectPath returns the edges that join consecutive nodes of a path, and
 * lookup keeps the list items found in a set, in list order.
 */
package app.editor;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

import app.graph.GraphNode;
import app.graph.NodeEdge;
import app.graph.NodePath;

public class ItemSelectorTest {
	@Test
	public void pathSelectsEdgesOfConsecutiveNodes() {
		GraphUserObject g = new GraphUserObject();
		GraphNode[] n = new GraphNode[6];
		n[0] = g.createNode();
		NodePath path = new NodePath(n[0]);
		for (int i = 1; i < n.length; i++) {
			path.add(n[i] = g.createNode());
		}
		NodeEdge e01 = g.link(n[1], n[0]), e23 = g.link(n[3], n[2]);
		// n[5] is on the path but not next to n[2], and the next node is off the path, so neither
		// of these edges may appear in the result.
		g.link(n[5], n[2]);
		g.link(g.createNode(), n[2]);
		assertEquals(new HashSet(Arrays.asList(new Object[] { e01, e23 })),
			new ItemSelector().selectPath(g, path));
	}

	@Test
	public void lookupKeepsItemsOfTheSet() {
		assertEquals(Arrays.asList(new Object[] { "a", "c" }), new ItemSelector().lookup(
			Arrays.asList(new Object[] { "a", "b", "c" }), new HashSet(Arrays.asList(new Object[] { "c", "a", "z" }))));
	}
}
