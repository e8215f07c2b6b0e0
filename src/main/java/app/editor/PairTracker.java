/*
 * Tracks path construction and selects the edges that join consecutive path nodes. addNode
 * registers a start node at position 0 and addRelation registers each further node at its given
 * position in the caller's known collection and a position map. recordRelation queues candidate
 * (left node, edge, right node) triples, and flush checks them and empties the queue. Both
 * collections belong to the caller, who reads the selection afterwards.
 */
package app.editor;

import java.util.ArrayList;
import java.util.Collection;

import app.graph.GraphNode;
import app.graph.NodeEdge;

	/**
	 * Tracker used for the construction of paths.
	 */
	class PairTracker implements PathListener
	{
		private final Collection knownItems;
		private final Collection selectedItems;

		private final app.graph.NodeMap idMap;
		/**
		 * These three lists stay parallel: entry i of each describes one recorded relation, so
		 * they are always appended and cleared together.
		 */
		private final ArrayList leftNodes, edges, rightNodes;

		/**
		 * Initializes a new tracker instance.
		 * @param known the collection of known items.
		 * @param selected the collection to store the selected items.
		 */
		PairTracker(Collection known, Collection selected)
		{
			knownItems = known;
			selectedItems = selected;

			// Maps each known node to its position along the path.
			idMap = app.util.Maps.createNodeMap();
			leftNodes = new ArrayList();
			edges = new ArrayList();
			rightNodes = new ArrayList();
		}

		/**
		 * Does nothing.
		 * @param size the size of the tuple.
		 */
		public void onStep(int size)
		{ }

		/**
		 * Selects each recorded relation whose nodes are known and
		 * consecutive, then clears the recorded relations.
		 * @param size the size of the collected tuple.
		 */
		public boolean flush(int size)
		{
			// attach all collected items
			for(int index = 0, count = edges.size();index < count;++ index) {
				final NodeEdge edge = (NodeEdge) edges.get(index);
				// check on the selection of the item (may just add duplicates)
				if(selectedItems.contains(edge))
					continue;

				// check on the owners
				final Object leftNode = leftNodes.get(index);
				final Object rightNode = rightNodes.get(index);

				// Both ends must be known, or their positions in idMap would not be meaningful.
				final boolean leftKnown = knownItems.contains(leftNode);
				final boolean rightKnown = knownItems.contains(rightNode);

				if(leftKnown && rightKnown)
				{
					// now check on the indices
					final int leftIndex = idMap.getInt(leftNode);
					final int rightIndex = idMap.getInt(rightNode);

					// Only consecutive positions count, e.g. left at 2 and right at 3 selects the
					// edge, while right at 5 does not.
					if(leftIndex + 1 == rightIndex)
						selectedItems.add(edge);
				}
			}

			// clear current contents
			leftNodes.clear();
			edges.clear();
			rightNodes.clear();

			return true;
		}

		/**
		 * Adds another pair to the current tupel set.
		 */
		public void recordRelation(GraphNode left, NodeEdge edge, GraphNode right, int position)
		{
			// collect all detected node items
			leftNodes.add(left);
			// The position argument is not queued; consecutiveness is judged later from the
			// positions in idMap.
			edges.add(edge);
			rightNodes.add(right);
		}

		/**
		 * Adds the right node of a relation with its position to the known items.
		 */
		public boolean addRelation(GraphNode left, NodeEdge edge, GraphNode right, int position)
		{
			// just add the new node
			knownItems.add(right);
			// A node added again has its position overwritten by the latest call.
			idMap.setInt(right, position);
			return true;
		}

		/**
		 * Adds a new node to the path.
		 */
		public void addNode(GraphNode node)
		{
			knownItems.add(node);
			idMap.setInt(node, 0);
		}
	}
