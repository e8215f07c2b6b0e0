package app.editor;

/**
 * Scales one axis: its factor follows the zoom, or stays 1 for a fixed axis.
 */
class ScalerImpl implements P.scale.Scaler
{
	private final boolean follows;
	private double factor = 1;

	ScalerImpl(boolean follows)
	{
		this.follows = follows;
	}

	public void scale(double zoom)
	{
		if (follows) {
			factor = zoom;
		}
	}

	double getFactor()
	{
		return factor;
	}
}
