package iu.ducret.MicrobeJ;

import org.jfree.data.xy.XYSeriesCollection;

/**
 * A series collection with the value bounds of its colour scale.
 */
public class XYScaleSeriesCollection extends XYSeriesCollection {

    /** The value bounds of the colour scale. */
    private Range bounds = new Range(0, 1);

    /** Gets the range of all x values. */
    public Range getXRange() {
        return new Range(getDomainLowerBound(false), getDomainUpperBound(false));
    }

    /** Gets the range of all y values. */
    public Range getYRange() {
        return new Range(getRangeLowerBound(false), getRangeUpperBound(false));
    }

    /** Sets the value bounds of the colour scale. */
    public void setBounds(double min, double max) {
        bounds = new Range(min, max);
    }

    /** Gets the value bounds of the colour scale. */
    public Range getBounds() {
        return bounds;
    }
}
