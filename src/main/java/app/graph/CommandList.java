/*
 * Keeps commands in the order they were added; each cursor walks a copy, so later adds never reach
 * it.
 */
package app.graph;

import java.util.ArrayList;

/**
 * An ordered list of commands.
 */
public class CommandList
{
	private final ArrayList commands = new ArrayList();

	public void add(Command c)
	{
		commands.add(c);
	}

	public ListCursor cursor()
	{
		return new ArrayCursor(commands.toArray());
	}
}
