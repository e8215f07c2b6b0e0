package P.scale;

/**
 * Scales one axis by a zoom factor.
 */
public interface Scaler
{
	void scale(double zoom);
}
