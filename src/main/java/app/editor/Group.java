package app.editor;

import java.util.ArrayList;

import app.geom.Box;

/**
 * A framed area of a view whose members are labels.
 */
public class Group
{
	final Box box;
	final ArrayList members = new ArrayList();

	public Group(Box box)
	{
		this.box = box;
	}

	public void addMember(Label label)
	{
		members.add(label);
	}
}
