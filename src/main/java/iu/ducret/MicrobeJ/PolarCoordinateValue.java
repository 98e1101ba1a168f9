package iu.ducret.MicrobeJ;

/**
 * A point of a cell, given relative to its ContourShape.
 */
public class PolarCoordinateValue {

    /** The angle around the axis, -pi/2 to pi/2. */
    private final double angle;

    /** The distance from the axis to the outline, 0 to 1. */
    private final double distance;

    /** The place along the axis, -1 to 1 from pole to pole. */
    private final double position;

    /** The place in the image. */
    private final double x, y, z;

    /** The shape of the cell. */
    private final ContourShape shape;

    /** The point's own outline. */
    private DoublePolygon polygon;

    /** Instantiates a new polar coordinate value. */
    public PolarCoordinateValue(double angle, double distance, double position, double x,
            double y, double z, ContourShape shape) {
        this.angle = angle;
        this.distance = distance;
        this.position = position;
        this.x = x;
        this.y = y;
        this.z = z;
        this.shape = shape;
    }

    /** Sets the point's own outline. */
    public void setPolygon(DoublePolygon polygon) {
        this.polygon = polygon;
    }

    /** Gets the shape of the cell. */
    public ContourShape getShape() {
        return shape;
    }

    /** Gets X in the frame of a shape. */
    public double getX(ContourShape frame) {
        return position * frame.getLength();
    }

    /** Gets Y in the frame of a shape. */
    public double getY(ContourShape frame) {
        double sin = Math.sin(angle);
        return distance * sin * frame.getWidth(position, sin >= 0);
    }
}
