package app.event;

/**
 * An element that announces its own changes to the chains it was added to.
 */
public interface ChangeSource extends PlotElement
{
	void addChain(EventChain chain);
}
