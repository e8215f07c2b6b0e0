package app.event;

/**
 * A link of an EventChain: it hears a change of the element before it through refresh().
 */
public interface PlotElement
{
	void refresh();
}
