package P.scale;

/**
 * Something that follows a zoom factor.
 */
public interface Scalable
{
	void scale(double zoom);
}
