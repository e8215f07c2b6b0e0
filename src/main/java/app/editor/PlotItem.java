/*
 * Holds a plot item's display flags (enabled, selected, locked, clipped, resizable), its update
 * delay and optional anchor node, and mirrors each change into a PlotDelegate once one exists. The
 * delegate is created by the scene-and-layout constructor or by bind, which replays every stored
 * flag into it so values set earlier are not lost. Calls run in the order bind (or construct with
 * a scene), then attach, with detach disposing the delegate. computeBounds separately grows a
 * caller-supplied rectangle over a group's nodes, edges, routes and renderer boxes.
 */
package app.editor;

import java.awt.geom.Rectangle2D;

import app.event.EventChain;
import app.geom.Box;
import app.graph.EdgeCursor;
import app.graph.GraphNode;

public class PlotItem implements app.event.PlotElement {

		/**
		 * The delay in milliseconds between two updates of plot items.
		 * By default the value 300ms is used.
		 */
		private static final long DEFAULT_DELAY = 300L;
		/**
		 * Used only as the initial value of enabled.
		 */
		private static final boolean defaultEnabled = true;
		/**
		 * Used only as the initial value of resizable.
		 */
		private static final boolean defaultResizable = true;
		/**
		 * May be null; setAnchor accepts null and forwards it unchanged.
		 */
		private app.graph.GraphNode anchor;
		private boolean selected;  // are we selected?
		private boolean locked;    // are we locked?
		private long timeout = DEFAULT_DELAY;
		private boolean enabled = defaultEnabled;
		private boolean resizable = defaultResizable;
		private boolean clipped = true;
		
		/**
		 * Null until initDelegate runs and again after detach; every setter stores its value
		 * locally first and forwards only while this is non-null.
		 */
		private PlotDelegate delegate;

		/**
		 * Leaves the delegate null, so flags set afterwards are only stored until bind creates a
		 * delegate and replays them.
		 */
		public PlotItem() {
		}
		public PlotItem(Scene scene, app.layout.Layout layout) {
			initDelegate(scene, layout);
		}

		/**
		 * Gets the flag whether this item is enabled.
		 * @return the flag whether this is enabled.
		 */
		public boolean isEnabled()
		{
			return enabled;
		}

		/**
		 * Sets the flag whether this item is enabled.
		 * @param enabled the flag whether this is enabled.
		 */
		public void setEnabled(boolean enabled)
		{
			this.enabled = enabled;

			// Without a delegate the value is just kept in the field; initDelegate pushes it
			// later.
			if(delegate != null)
				delegate.setEnabled(enabled);
		}

		/**
		 * Gets the given delay in milliseconds for updates on change of plot items.
		 * @return Returns the delay in milliseconds to wait for another update.
		 */
		public long getTimeout()
		{
			return timeout;
		}
		/**
		 * Sets the desired delay in milliseconds to wait for another update.
		 *
		 * @param timeout the timeout in milliseconds to use.
		 */
		public void setTimeout(long timeout)
		{
			this.timeout = timeout;

			if(delegate != null)
				delegate.setTimeout(timeout);
		}

		/**
		 * Gets the anchor of this item.
		 * @return the anchor node of this node (may be <code>null</code>)
		 */
		public app.graph.GraphNode getAnchor()
		{
			return anchor;
		}
		/**
		 * Binds this node to an anchor object.
		 * @param anchor the anchor to which this item should be bound to (may be <code>null</code>).
		 */
		public void setAnchor(GraphNode anchor)
		{
			this.anchor = anchor;

			if(delegate != null)
				delegate.setAnchor(anchor);
		}

		/**
		 * Gets the status of selection for this node.
		 * @return <code>true</code> if this item is currently selected or <code>false</code> otherwise.
		 */
		public boolean isSelected()
		{ return selected; }

		/**
		 * Sets the status of selection for this node.
		 * @param selected the new status whether this node is selected.
		 */
		public void setSelected(boolean selected)
		{
			this.selected = selected;

			if(delegate != null)
				delegate.setSelected(selected);
		}

		/**
		 * Updates the whole plot.
		 */
		public void refresh()
		{
			if(delegate != null)
				delegate.refresh();
		}

		/**
		 * Grows result to cover every node frame, node renderer box, edge endpoint, route control
		 * point and edge renderer box in the group, mutating and returning the same rectangle.
		 */
		protected Rectangle2D computeBounds(
			app.graph.GroupNode group,
			app.layout.Layout layout,
			Rectangle2D result)
		{
			// combine together the bounds of all items
			for(app.graph.NodeCursor nodes = group.nodes();nodes.hasNext();nodes.step()) {
				final app.layout.NodeBounds nb = layout.getNodeBounds(nodes.next());

				// if there is nothing in the metrics, use the current item
				// as the base rectangle
				if(result.getWidth() < 0.) {
					result.setFrame(
						nb.getX(), nb.getY(),
						nb.getWidth(), nb.getHeight());
				}

				// Adding both corners covers the node frame even when result was already non-empty
				// on entry.
				result.add(nb.getX(), nb.getY());
				result.add(nb.getX() + nb.getWidth(), nb.getY() + nb.getHeight());

				// check the renderers of the node
				final app.layout.EdgeRenderer[] nodeRenderers =
					layout.getNodeRenderers(nodes.next());
				// Each renderer's box comes from its model's geometry for the content size, the
				// node bounds and the renderer parameter.
				if(nodeRenderers != null && nodeRenderers.length > 0) {
					for(int index = 0;index < nodeRenderers.length;++ index) {
						final app.layout.EdgeRenderer renderer =
							nodeRenderers[index];
						final Box rb =
							renderer.getModel().getGeometry(
								renderer.getContent().getSize(),
								nb,
								renderer.getParameter()).getBounds();

						result.add(rb.x, rb.y);
						result.add(rb.x + rb.width, rb.y + rb.height);
					}
				}
			}

			// now do the same for all edges
			for(EdgeCursor edges = group.edges();edges.ok();edges.next()) {
				// check all the renderers attached to this edge
				final app.layout.ConnectorRenderer[] edgeRenderers =
					layout.getEdgeRenderers(edges.edge());

				// check the route
				final app.layout.EdgeRoute route =
					layout.getRoute(edges.edge());

				// Source and target bounds are needed both for the endpoints and for the edge
				// renderers' geometry below.
				final app.layout.NodeBounds fromBounds =
					layout.getNodeBounds(edges.edge().source());
				final app.layout.NodeBounds toBounds =
					layout.getNodeBounds(edges.edge().target());

				// combine these bounds into a rectangle
				result.add(
					fromBounds.getX() + fromBounds.getWidth() * 0.5 + route.getSourcePoint().x,
					fromBounds.getY() + fromBounds.getHeight() * 0.5 + route.getSourcePoint().y);
				// Endpoints are node centers plus the route's offsets, e.g. target bounds x=10,
				// y=20, w=40, h=10 with offset (5,-5) give (10+20+5, 20+5-5) = (35, 20).
				result.add(
					toBounds.getX() + toBounds.getWidth() * 0.5 + route.getTargetPoint().x,
					toBounds.getY() + toBounds.getHeight() * 0.5 + route.getTargetPoint().y);

				// combine all control points
				for(int index = 0;index < route.pointCount();++ index) {
					// add the bounds of this control point
					final app.geom.Point2 point = route.getPoint(index);
					// Control points are added as absolute coordinates, unlike the endpoint
					// offsets above.
					result.add(point.x, point.y);
				}

				// add the bounds of the edge renderers
				if(edgeRenderers != null && edgeRenderers.length > 0) {
					for(int index = 0;index < edgeRenderers.length;++ index) {
						final app.layout.ConnectorRenderer renderer =
							edgeRenderers[index];

						// Edge renderer boxes depend on the whole route and both end nodes, not on
						// one node frame.
						final Box rb =
							renderer.getModel().getGeometry(
								renderer.getContent().getSize(),
								route, fromBounds, toBounds,
								renderer.getParameter()).getBounds();

						result.add(rb.x, rb.y);
						result.add(rb.x + rb.width, rb.y + rb.height);
					}
				}
			}

			return result;
		}

		/**
		 * Updates the scale for this item.
		 * @param scale the new scale to use.
		 */
		public void setScale(double scale)
		{
			// Scale is not stored in a field, so a scale set before bind is not replayed into the
			// new delegate.
			if(delegate != null)
				delegate.setScale(scale);
		}

		/**
		 * Detaches this node from the scene.
		 */
		public void detach()
		{
			if(delegate != null)
			{
				// Disposing and then clearing the reference stops the setters forwarding and makes
				// attach a no-op until bind creates a new delegate.
				delegate.dispose();
				delegate = null;
			}
		}
		
		/**
		 * Attaches this node to the scene which has been passed
		 * previously to the constructor or the {@link #bind(Scene,app.layout.Layout)} call.
		 * An enabled item is attached through its listener only.
		 */
		public void attach() {
			if(delegate != null) {
				// Scene and user object are read from the delegate, so attach needs initDelegate
				// to have run first.
				final Scene scene = delegate.scene;
				final GraphUserObject model = delegate.userObject;
				
				// attach new ones
				final EventChain chain = new EventChain();
				chain.add(scene);
				chain.add(new DelegateListener(this, model));
	
				// An enabled item joins the chain through the created listener and returns; only a
				// disabled item is added to the chain itself.
				if(enabled) {
					chain.add(app.event.Listeners.create(this));
					return;
				}
				chain.add(this);
			}
		}
		
		/**
		 * Binds this item to the given scene and layout and attaches it.
		 * 
		 * @param scene the scene to listen to for events.
		 * @param layout the layout used to place the items of the scene.
		 */
		public void bind(Scene scene, app.layout.Layout layout) {
			// initDelegate must run before attach, since attach does nothing without a delegate.
			initDelegate(scene, layout);
			attach();
		}
		
		protected void initDelegate(Scene scene, app.layout.Layout layout) {
			// The new delegate then receives every stored flag, anchor and timeout so it matches
			// the state set before binding.
			delegate = new PlotDelegate(scene, layout, this);
			
			// apply current flags to the delegate
			delegate.setLocked(isLocked());
			delegate.setAnchor(getAnchor());
			delegate.setEnabled(isEnabled());
			delegate.setTimeout(getTimeout());
			delegate.setSelected(isSelected());
			delegate.setClipped(isClipped());
			delegate.setResizable(isResizable());
		}

		/**
		 * Gets the flag whether this item is locked.
		 * @return <code>true</code> if this item is locked or <code>false</code> otherwise.
		 */
		public boolean isLocked()
		{
			return locked;
		}

		/**
		 * Sets the flag whether this plot item is locked.
		 * @param locked the flag whether the item should be locked.
		 */
		public void setLocked(boolean locked)
		{
			this.locked = locked;
			
			if(delegate != null)
				delegate.setLocked(locked);
		}

		/**
		 * Gets the flag whether this item is clipped.
		 * @return <code>true</code> if this item should be clipped or <code>false</code> otherwise.
		 */
		public boolean isClipped() {
			return clipped;
		}
		/**
		 * Sets the new flag whether this item is clipped.
		 * @param newClipped a new flag whether to clip the item.
		 */
		public void setClipped(boolean newClipped) {
			clipped = newClipped;
			if(delegate!=null) {
				delegate.setClipped(clipped);
			}
		}

		/**
		 * Gets the flag whether this item is resizable.
		 * @return <code>true</code> if this item should be resized or <code>false</code> otherwise.
		 */
		public boolean isResizable() {
			return resizable;
		}
		/**
		 * Sets the new flag whether this item is resizable.
		 * @param newResizable a new flag whether the item is resizable.
		 */
		public void setResizable(boolean newResizable) {
			resizable = newResizable;
			if(delegate!=null) {
				delegate.setResizable(resizable);
			}
		}
}
