/*
 * Checks undo and redo on a GraphUserObject: edits made after prepare revert as one step, a
 * GraphStateEdit restores node text and edge lists, recorded commands undo in reverse and redo in
 * order, and a NodeEditor takes a node's flag along with the node.
 */
package app.editor;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.graph.Command;
import app.graph.CommandList;
import app.graph.GraphNode;
import app.graph.NodeEdge;

public class EditTest {
	final GraphUserObject g = new GraphUserObject();
	final GraphNode a = g.createNode(), b = g.createNode();

	@Test
	public void undoRestoresListsOfPreparedNodes() {
		g.setText(a, "a");
		// Both nodes are prepared before the edits, so the single undo below reverts a and b
		// together; b had no text set, so it comes back empty.
		g.prepare(g.nodes());
		g.setText(a, "A");
		g.setText(b, "B");
		assertTrue(g.undo());
		assertEquals("a", a.toString());
		assertEquals("", b.toString());
		assertTrue(g.redo());
		assertEquals("A", a.toString());
		assertEquals("B", b.toString());

		NodeEdge e = g.link(b, a);
		GraphStateEdit edit = new GraphStateEdit(g, g.nodes(), g.edges(), true);
		g.setText(a, "x");
		EdgeList el = new EdgeList();
		el.add(new Label("e", null));
		g.setEdgeList(e, el);
		g.getNodeList(a).getProperties().put("k", "v");
		edit.undo();
		assertEquals("A", a.toString());
		assertEquals(0, g.getEdgeList(e).size());
		// The property put after the edit was built survives undo, so the edit brings back text
		// and edge lists but not node properties.
		assertEquals("v", g.getNodeList(a).getProperties().get("k"));
		edit.redo();
		assertEquals("x", a.toString());
		assertSame(el, g.getEdgeList(e));
	}

	@Test
	public void recordedCommandsUndoBackwardsAndRedoForwards() {
		final List log = new ArrayList();
		CommandList list = new CommandList();
		for (int i = 1; i <= 2; i++) {
			final int n = i;
			list.add(new Command() {
				public void undo() {
					log.add("u" + n);
				}

				public void redo() {
					log.add("r" + n);
				}
			});
		}
		g.record(list);
		g.undo();
		g.redo();
		assertEquals("[u2, u1, r1, r2]", log.toString());
	}

	@Test
	public void nodeEditorTakesFlagAndNode() {
		NodeEditor ed = new NodeEditor();
		a.setFlag(true);
		assertTrue(ed.edit(a));
		assertTrue(ed.flag.get());
		assertSame(a, ed.node);
		ed.edit(b);
		assertFalse(ed.flag.get());
		assertSame(b, ed.node);
	}
}
