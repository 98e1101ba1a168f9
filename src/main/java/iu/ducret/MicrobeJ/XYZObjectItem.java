package iu.ducret.MicrobeJ;

import org.jfree.data.xy.XYDataItem;

/**
 * An item with a weight.
 */
public class XYZObjectItem extends XYDataItem {

    /** The weight. */
    private final double z;

    /** Instantiates a new item. */
    public XYZObjectItem(double x, double y, double z) {
        super(x, y);
        this.z = z;
    }

    /** Gets the weight. */
    public double getZValue() {
        return z;
    }
}
