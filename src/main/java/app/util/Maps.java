package app.util;

import java.util.HashMap;

import app.graph.NodeMap;

/**
 * Creates maps for graph items.
 */
public final class Maps
{
	private Maps()
	{
	}

	/** A NodeMap backed by a hash map; an unset key reads as 0. */
	public static NodeMap createNodeMap()
	{
		return new NodeMap() {
			private final HashMap values = new HashMap();

			public int getInt(Object key)
			{
				Integer v = (Integer) values.get(key);
				return v == null ? 0 : v.intValue();
			}

			public void setInt(Object key, int value)
			{
				values.put(key, Integer.valueOf(value));
			}
		};
	}
}
