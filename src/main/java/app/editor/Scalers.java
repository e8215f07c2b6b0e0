package app.editor;

/**
 * Shared scalers.
 */
final class Scalers
{
	/** A fixed axis: a view scales both axes by its own x scaler. */
	static final P.scale.Scaler DEFAULT = new ScalerImpl(false);

	private Scalers()
	{
	}
}
