/*
 * Where each node and edge of a graph stands: the bounds of nodes, the routes of edges and the
 * renderers that draw extra content beside them. It holds what a caller sets.
 */
package app.layout;

import java.util.HashMap;

import app.graph.GraphNode;
import app.graph.NodeEdge;

public class Layout
{
	private final HashMap bounds = new HashMap();
	private final HashMap routes = new HashMap();
	private final HashMap nodeRenderers = new HashMap();
	private final HashMap edgeRenderers = new HashMap();

	/** The node's bounds, or null when it has none. */
	public NodeBounds getNodeBounds(GraphNode n)
	{
		return (NodeBounds) bounds.get(n);
	}

	public void setNodeBounds(GraphNode n, NodeBounds b)
	{
		bounds.put(n, b);
	}

	/** The edge's route; an edge without one runs straight between the node centres. */
	public EdgeRoute getRoute(NodeEdge e)
	{
		EdgeRoute r = (EdgeRoute) routes.get(e);
		return r != null ? r : new EdgeRoute(0, 0, 0, 0);
	}

	public void setRoute(NodeEdge e, EdgeRoute r)
	{
		routes.put(e, r);
	}

	public EdgeRenderer[] getNodeRenderers(GraphNode n)
	{
		return (EdgeRenderer[]) nodeRenderers.get(n);
	}

	public void setNodeRenderers(GraphNode n, EdgeRenderer[] r)
	{
		nodeRenderers.put(n, r);
	}

	public ConnectorRenderer[] getEdgeRenderers(NodeEdge e)
	{
		return (ConnectorRenderer[]) edgeRenderers.get(e);
	}

	public void setEdgeRenderers(NodeEdge e, ConnectorRenderer[] r)
	{
		edgeRenderers.put(e, r);
	}
}
