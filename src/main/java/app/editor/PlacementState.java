/*
 * Mutable holder for one connector's placement: reversal flag, leaving and entering sides, route
 * and end nodes, with package-private fields read and written directly by package code.
 */
package app.editor;

	class PlacementState
	{
		boolean reversed;
		byte endSide, startSide;
		app.layout.EdgeRoute route;
		app.graph.GraphNode fromItem;
		app.graph.GraphNode toItem;
		/**
		 * The constructor does not set these anchors and points, so they stay null until assigned.
		 */
		Group startAnchor, endAnchor;
		app.geom.Point2 startPoint, endPoint;

		/**
		 * Creates a new state.
		 *
		 * @param rev flag whether source and target sides are exchanged.
		 * @param start the side the connector leaves from the source node.
		 * @param end the side the connector enters the target node.
		 * @param geometry the original geometry generated.
		 * @param from the source item.
		 * @param to the target item.
		 */
		PlacementState(
			final boolean rev,
			final byte start,
			final byte end,
			final app.layout.EdgeRoute geometry,
			final app.graph.GraphNode from,
			final app.graph.GraphNode to)
		{
			reversed = rev;
			startSide = start;
			endSide = end;
			fromItem = from;
			toItem = to;
			route = geometry;
		}
	}
