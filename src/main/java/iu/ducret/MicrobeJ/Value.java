package iu.ducret.MicrobeJ;

/**
 * A number with named parts.
 */
public class Value extends Property {

    /** The number. */
    private final double value;

    /** Instantiates a new value. */
    public Value(double value) {
        this.value = value;
    }

    /** Gets the number. */
    public double getValue() {
        return value;
    }

    /** Returns the number as text. */
    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
