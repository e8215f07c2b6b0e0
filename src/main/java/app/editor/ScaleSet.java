/*
 * Groups an x and a y scaler with an x and a y adjuster so one zoom call updates all four. The
 * one-argument constructor pairs a new ScalerImpl with shared defaults, using different adjusters
 * for x and y, and static accessors expose each part to the package.
 */
package app.editor;

final class ScaleSet implements P.scale.Scalable {
    private final P.scale.Scaler xScaler;
    private final P.scale.Scaler yScaler;
    private final Adjuster xAdjuster;
    private final Adjuster yAdjuster;

    public ScaleSet(boolean isSet) {
	this(new ScalerImpl(isSet), Scalers.DEFAULT, Adjusters.DEFAULT, Adjusters.ALTERNATE);
    }

    public ScaleSet(P.scale.Scaler xScaler, P.scale.Scaler yScaler, Adjuster xAdjuster, Adjuster yAdjuster) {
	this.xScaler = xScaler;
	this.yScaler = yScaler;
	this.xAdjuster = xAdjuster;
	this.yAdjuster = yAdjuster;
    }

    /**
     * Applies zoom in fixed order, scalers before adjusters; an exception stops the remaining
     * calls.
     */
    public void scale(double zoom) {
	this.xScaler.scale(zoom);
	this.yScaler.scale(zoom);
	this.xAdjuster.scale(zoom);
	this.yAdjuster.scale(zoom);
    }

    static P.scale.Scaler getXScaler(ScaleSet scaleSet) {
	return scaleSet.xScaler;
    }

    static P.scale.Scaler getYScaler(ScaleSet scaleSet) {
	return scaleSet.yScaler;
    }

    static Adjuster getXAdjuster(ScaleSet scaleSet) {
	return scaleSet.xAdjuster;
    }

    static Adjuster getYAdjuster(ScaleSet scaleSet) {
	return scaleSet.yAdjuster;
    }
}
