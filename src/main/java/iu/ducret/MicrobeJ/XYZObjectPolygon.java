package iu.ducret.MicrobeJ;

/**
 * An item with a weight and its outline.
 */
public class XYZObjectPolygon extends XYZObjectItem {

    /** The outline. */
    private final DoublePolygon polygon;

    /** Instantiates a new item. */
    public XYZObjectPolygon(double x, double y, double z, DoublePolygon polygon) {
        super(x, y, z);
        this.polygon = polygon;
    }

    /** Gets the outline. */
    public DoublePolygon getPolygon() {
        return polygon;
    }
}
