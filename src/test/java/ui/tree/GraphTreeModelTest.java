/*
 * Checks GraphTreeModel over a Graph of GraphUserObject groups: expanded nodes list their child
 * group, listeners hear inserts, changes and removals as groups change, moves go one level at a
 * time, batches fold, comparators sort, edits go through the user object and selection survives
 * events. It also covers the renderer's root label, the context access and the group cursor. Each
 * test starts from the tree sketched before the fields, with events logged by a Rec.
 */
package ui.tree;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JTree;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import org.junit.Before;
import org.junit.Test;

import app.editor.GraphUserObject;
import app.graph.GraphNode;
import app.graph.NodeCursor;
import app.graph.NodePath;

public class GraphTreeModelTest {
   static class G extends GraphUserObject {
      final String name;
      int refreshes;

      G(String n) {
         name = n;
      }

      public void refresh() {
         refreshes++;
      }

      public String toString() {
         return name;
      }
   }

   /** Logs each event as kind, path, indices and children. */
   class Rec implements TreeModelListener {
      public void treeNodesChanged(TreeModelEvent e) {
         add("C", e);
      }

      public void treeNodesInserted(TreeModelEvent e) {
         add("I", e);
      }

      public void treeNodesRemoved(TreeModelEvent e) {
         add("R", e);
      }

      public void treeStructureChanged(TreeModelEvent e) {
         add("S", e);
      }

      /**
       * An entry such as R[R, b][1][z] reads as: z removed at index 1 in the children of b, whose
       * path from the root is R, b.
       */
      void add(String t, TreeModelEvent e) {
         log.add(t + e.getTreePath() + Arrays.toString(e.getChildIndices())
                 + Arrays.toString(e.getChildren()));
      }
   }

   // R: c a b(S: y z(T: k) x), b and z expanded
   G root = new G("R"), s1 = new G("S"), s2 = new G("T");
   Graph g = new Graph(root);
   GraphNode c = node(root, "c"), a = node(root, "a"), b = node(root, "b");
   GraphNode y = node(s1, "y"), z = node(s1, "z"), x = node(s1, "x"), k = node(s2, "k");
   GraphTreeModel m;
   ArrayList log = new ArrayList();

   @Before
   public void setUp() {
      g.setChildGroup(b, s1);
      g.setChildGroup(z, s2);
      g.setExpanded(b, true);
      g.setExpanded(z, true);
      model();
   }

   GraphNode node(G grp, String t) {
      GraphNode n = grp.createNode();
      grp.setText(n, t);
      return n;
   }

   void model() {
      m = new GraphTreeModel(g);
      m.addTreeModelListener(new Rec());
   }

   String kids(Object p) {
      String s = "";
      for (int i = 0; i < m.getChildCount(p); i++) {
         s += m.getChild(p, i);
      }
      return s;
   }

   /** A JTree over the model with every row opened. */
   JTree tree() {
      JTree t = new JTree(m);
      rows(t);
      return t;
   }

   /**
    * Expanding each row as it is reached puts its children right below it, so one pass opens the
    * whole tree and lists it in display order.
    */
   String rows(JTree t) {
      String s = "";
      for (int i = 0; i < t.getRowCount(); i++) {
         t.expandRow(i);
         s += t.getPathForRow(i).getLastPathComponent();
      }
      return s;
   }

   void expect(String... events) {
      assertEquals(Arrays.asList(events), log);
   }

   @Test
   public void showsHierarchy() {
      assertSame(root, m.getRoot());
      assertEquals("cab yzx k", kids(root) + " " + kids(b) + " " + kids(z));
      assertEquals(2, m.getIndexOfChild(b, x));
      assertTrue(m.isLeaf(a));
      assertFalse(m.isLeaf(b) || m.isLeaf(root));
      assertEquals("Rcabyzkx", rows(tree()));
   }

   @Test
   public void staysInStep() {
      JTree t = tree();
      node(s2, "n");
      s1.remove(z);
      s1.remove(y);
      assertEquals("Rcabx", rows(t));
      m.dispose();
      root.createNode();
      // n is announced as an insert at index 1 under z with no children, then as a change naming
      // it; after dispose, creating a node in root logs nothing.
      expect("I[R, b, z][1][]", "C[R, b, z][1][n]", "R[R, b][1][z]", "R[R, b][0][y]");
   }

   @Test
   public void movesDownOneLevelAtATimeKeepingSelection() {
      JTree t = tree();
      root.setSelected(c, true);
      g.moveNodes(new NodePath(c), s2);
      // Moving c into s2 passes through each level: removed from root at 0, inserted into b's
      // group at 3 after y, z and x, removed again, then inserted into z's group at 1 after k.
      expect("R[R][0][c]", "I[R, b][3][c]", "R[R, b][3][c]", "I[R, b, z][1][c]");
      assertEquals("Rabyzkcx", rows(t));
      assertTrue(s2.accepts(c));
   }

   @Test
   public void bindsGroupsAttachedLater() {
      GraphNode d = node(root, "d");
      G s3 = new G("S3");
      GraphNode p = node(s3, "p");
      g.setChildGroup(d, s3);
      log.clear();
      s3.setText(p, "q");
      // s3 is attached after the model was built, yet its text change is reported on path R, d, so
      // groups are bound as they are attached; clearing the log drops the events from creating d.
      expect("C[R, d][0][q]");
   }

   @Test
   public void movesPathWithOpenChildren() {
      NodePath p = new NodePath(x);
      p.add(z);
      g.moveNodes(p, root);
      // x and z leave s1 each at its index at that moment, are appended to root at 3 and 4, and
      // then k is announced again under z's new path.
      expect("R[R, b][2][x]", "R[R, b][1][z]", "I[R][3][x]", "I[R][4][z]", "I[R, z][0][k]");
   }

   @Test
   public void batchReplaysOneAndFoldsMany() {
      g.beginBatch();
      s2.createNode();
      g.endBatch();
      g.beginBatch();
      s2.createNode();
      s2.createNode();
      g.endBatch();
      // One insert in a batch replays as itself; two fold into one structure change on path R, b
      // with no indices or children.
      expect("I[R, b, z][1][]", "S[R, b][]null");
   }

   @Test
   public void sortsAndMovesChangedNode() {
      m.setComparator(GraphTreeModel.createFolderFirstComparator());
      // Nodes with a child group come first, then the rest by text: b a c at the root and z x y
      // under b.
      assertEquals("bac zxy", kids(root) + " " + kids(b));
      m.setComparator(GraphTreeModel.createDefaultComparator());
      assertEquals("abc xyz", kids(root) + " " + kids(b));
      m.setComparator(GraphTreeModel.createGraphComparator(g));
      assertEquals("cab yzx", kids(root) + " " + kids(b));
      m.setComparator(GraphTreeModel.createDefaultComparator());
      root.setText(a, "d");
      // Under the text comparator, renaming a to d removes it at its old index 0 and inserts it at
      // 2, after b and c.
      expect("R[R][0][d]", "I[R][2][d]");
   }

   @Test
   public void editsThroughUserObject() {
      m.valueForPathChanged(new TreePath(g.pathTo(k, true)), "q");
      assertEquals("q 111", k + " " + root.refreshes + s1.refreshes + s2.refreshes);
      assertTrue(s2.undo());
      assertEquals("k", k.toString());
   }

   @Test
   public void restoresSelection() {
      // This listener clears x's selection on every event, so x still being selected afterwards
      // shows the selection is put back both after the rename and after the batch.
      m.addTreeModelListener(new Rec() {
         void add(String t, TreeModelEvent e) {
            s1.setSelected(x, false);
         }
      });
      m.setComparator(GraphTreeModel.createDefaultComparator());
      s1.setSelected(x, true);
      s1.setText(x, "w");
      assertTrue(s1.accepts(x));
      g.beginBatch();
      root.createNode();
      root.createNode();
      g.endBatch();
      assertTrue(s1.accepts(x));
   }

   @Test
   public void rendererLabelsGroupRows() {
      final ArrayList seen = new ArrayList();
      RootAwareCellRenderer r = new RootAwareCellRenderer((t, v, s, e, l, i, f) -> {
         seen.add(v);
         return null;
      });
      r.getTreeCellRendererComponent(null, root, false, true, false, 0, false);
      r.setRootLabel("Top");
      r.getTreeCellRendererComponent(null, root, false, true, false, 0, false);
      r.getTreeCellRendererComponent(null, a, false, false, true, 1, false);
      assertEquals(Arrays.asList("Root", "Top", a), seen);
   }

   @Test
   public void contextReadsGraph() {
      ContextAccess ca = g.getContext().getContextAccess();
      s1.setSelected(x, true);
      s2.setSelected(k, true);
      // c is the first node of root; k wins over x as selected node because the search enters z's
      // group before it reaches x.
      assertSame(c, ca.getRootNode());
      assertSame(k, ca.getSelectedNode());
      assertSame(x, ca.lookup("x"));
      assertNull(ca.setAttribute("u", "v"));
      assertEquals("v", ca.getAttribute("u"));
      s2.setText(k, "q");
      expect("C[R, b, z][0][q]");
   }

   @Test
   public void iteratorDescendsIntoClosedNodes() {
      String s = "";
      for (int i = 0; i < 2; i++, g.setExpanded(z, false)) {
         // The loop's update collapses z after the first pass, which yields y z x; the second
         // yields y z k x, so the cursor enters k only under the closed node.
         for (NodeCursor n = Graph.groupView(g, s1).childCursor(); n.hasNext(); n.step()) {
            s += n.next();
         }
      }
      assertEquals("yzx" + "yzkx", s);
   }

   @Test
   public void emptyMoveSaysNothing() {
      g.moveNodes(new NodePath(), root);
      expect();
   }

   @Test
   public void unknownRemovalHasNoIndex() {
      m.dispose();
      g.setExpanded(z, false);
      model();
      s2.remove(k);
      // The rebuilt model sees z collapsed, so removing k, a child it did not list, is reported at
      // index -1.
      expect("R[R, b, z][-1][k]");
   }

   @Test
   public void bigBatchReportsRoot() {
      g.beginBatch();
      for (int i = 0; i < 501; i++) {
         s2.createNode();
      }
      g.endBatch();
      expect("S[R][]null");
   }
}
