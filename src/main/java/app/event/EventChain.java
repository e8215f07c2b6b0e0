/*
 * A chain of plot elements: when an element announces a change, every element added after it hears
 * it, in the order they were added.
 */
package app.event;

import java.util.ArrayList;

public class EventChain
{
	private final ArrayList elements = new ArrayList();

	public void add(PlotElement e)
	{
		elements.add(e);
		if (e instanceof ChangeSource) {
			((ChangeSource) e).addChain(this);
		}
	}

	/** Passes a change of the given element on to the elements after it. */
	public void changed(PlotElement source)
	{
		Object[] all = elements.toArray();
		int i = 0;
		while (i < all.length && all[i] != source) {
			i++;
		}
		for (i++; i < all.length; i++) {
			((PlotElement) all[i]).refresh();
		}
	}
}
