package iu.ducret.MicrobeJ;

/**
 * A range of values.
 */
public class Range {

    /** The lower bound. */
    public double min;

    /** The upper bound. */
    public double max;

    /** Instantiates a new range. */
    public Range(double min, double max) {
        this.min = min;
        this.max = max;
    }

    /** Gets max - min. */
    public double getAmplitude() {
        return max - min;
    }
}
