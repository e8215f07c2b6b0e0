package app.editor;

import java.util.ArrayList;

import app.event.EventChain;

/**
 * What plot items listen to: a GraphUserObject whose changes the scene announces to the elements
 * chained after it.
 */
public class Scene implements app.event.ChangeSource
{
	private final GraphUserObject userObject;
	private final ArrayList chains = new ArrayList();

	public Scene(GraphUserObject userObject)
	{
		this.userObject = userObject;
	}

	public GraphUserObject getUserObject()
	{
		return userObject;
	}

	public void addChain(EventChain chain)
	{
		chains.add(chain);
	}

	/** Announces a change of the scene. */
	public void refresh()
	{
		Object[] all = chains.toArray();
		for (int i = 0; i < all.length; i++) {
			((EventChain) all[i]).changed(this);
		}
	}
}
