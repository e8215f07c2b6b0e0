package app.editor;

/**
 * A combiner function which implements some computation on values.
 */
public interface ValueCombiner
{
	/**
	 * Applies the combination to a group.
	 * @param baseGroup the current segment.
	 * @param baseValue the current value base.
	 * @param currentGroup the element to append to the base.
	 * @return the combined value.
	 */
	public Object combine(Group baseGroup, Object baseValue, Group currentGroup);
}
