/*
 * Exposes a GraphRenderer as a GraphPainter by passing getModel, paint and paintOverlay straight
 * to the wrapped renderer, keeping no state of its own.
 */
package app.editor;

import java.awt.Graphics2D;

	/**
	 * Adapter which forwards all calls to its renderer.
	 */
	final class RendererAdapter implements GraphPainter {
		private final GraphRenderer renderer;

		/**
		 * @param renderer the renderer to forward to.
		 */
		RendererAdapter(GraphRenderer renderer) {
			this.renderer = renderer;
		}

		public PaintModel getModel() {
			return renderer.getModel();
		}

		public void paint(Graphics2D gc, EdgeList edges) {
			renderer.paint(gc, edges);
		}

		public void paintOverlay(Graphics2D gc, NodeList nodes) {
			renderer.paintOverlay(gc, nodes);
		}
	}
