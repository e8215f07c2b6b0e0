/*
 * The labels of a node and a set of properties beside them.
 */
package app.editor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NodeList
{
	final ArrayList labels = new ArrayList();
	private Map properties = new HashMap();

	public int size()
	{
		return labels.size();
	}

	public Label get(int i)
	{
		return (Label) labels.get(i);
	}

	public void add(Label label)
	{
		labels.add(label);
	}

	/** A list with the same labels and its own copy of the properties. */
	public NodeList copy()
	{
		return copyInto(new NodeList());
	}

	NodeList copyInto(NodeList c)
	{
		c.labels.addAll(labels);
		c.properties = new HashMap(properties);
		return c;
	}

	public Map getProperties()
	{
		return properties;
	}

	public void setProperties(Map properties)
	{
		this.properties = properties;
	}
}
