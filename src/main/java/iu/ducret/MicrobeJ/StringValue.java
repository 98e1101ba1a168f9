package iu.ducret.MicrobeJ;

/**
 * A text with named parts.
 */
public class StringValue extends Property {

    /** The text. */
    private final String value;

    /** Instantiates a new string value. */
    public StringValue(String value) {
        this.value = value;
    }

    /** Returns the text. */
    @Override
    public String toString() {
        return value;
    }
}
