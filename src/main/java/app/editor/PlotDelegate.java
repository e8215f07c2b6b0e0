/*
 * The working part of a bound PlotItem: it holds the item's flags as they were forwarded and, on
 * refresh, the bounds of the scene's graph as the item computes them over the layout.
 */
package app.editor;

import java.awt.geom.Rectangle2D;

import app.graph.GraphNode;
import app.layout.Layout;

class PlotDelegate
{
	final Scene scene;
	final GraphUserObject userObject;
	private final Layout layout;
	private final PlotItem item;
	boolean locked, enabled, selected, clipped, resizable, disposed;
	long timeout;
	GraphNode anchor;
	double scale = 1;
	/** The bounds of the last refresh, or null. */
	Rectangle2D bounds;

	PlotDelegate(Scene scene, Layout layout, PlotItem item)
	{
		this.scene = scene;
		this.userObject = scene.getUserObject();
		this.layout = layout;
		this.item = item;
	}

	void setLocked(boolean b)
	{
		locked = b;
	}

	void setEnabled(boolean b)
	{
		enabled = b;
	}

	void setSelected(boolean b)
	{
		selected = b;
	}

	void setClipped(boolean b)
	{
		clipped = b;
	}

	void setResizable(boolean b)
	{
		resizable = b;
	}

	void setTimeout(long t)
	{
		timeout = t;
	}

	void setAnchor(GraphNode n)
	{
		anchor = n;
	}

	void setScale(double s)
	{
		scale = s;
	}

	/** Computes the bounds of the scene's graph again; a disposed delegate does nothing. */
	void refresh()
	{
		if (!disposed) {
			bounds = item.computeBounds(userObject, layout, new Rectangle2D.Double(0, 0, -1, -1));
		}
	}

	void dispose()
	{
		disposed = true;
		bounds = null;
	}
}
