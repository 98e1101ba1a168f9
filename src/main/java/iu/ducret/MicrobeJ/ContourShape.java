package iu.ducret.MicrobeJ;

import ij.gui.Roi;

import java.util.List;

/**
 * The outline of a rod-shaped cell in its own frame, axis along x, centre at 0, 0.
 */
public class ContourShape {

    /** The half-length of the axis. */
    private final double length;

    /** The half-widths, evenly spaced from pole to pole. */
    private final double[] radius;

    /** The factors on the upper and lower half-widths, evenly spaced from pole to pole. */
    private final double[][] variation;

    /** Instantiates a new contour shape. */
    public ContourShape(double length, double[] radius, double[][] variation) {
        this.length = length;
        this.radius = radius;
        this.variation = variation;
    }

    /** Gets the half-length of the axis. */
    public double getLength() {
        return length;
    }

    /** Gets the half-width on a side at a place from -1 to 1 along the axis. */
    public double getWidth(double position, boolean upper) {
        return interpolate(radius, position) * interpolate(variation[upper ? 0 : 1], position);
    }

    /** Gets the outline, of type Roi.POLYGON. */
    public DoublePolygon getPolygon() {
        DoublePolygon polygon = new DoublePolygon(Roi.POLYGON);
        int n = radius.length;
        for (int k = 0; k < n; k++) {
            polygon.addPoint(length * place(k, n), getWidth(place(k, n), true));
        }
        for (int k = n - 1; k >= 0; k--) {
            polygon.addPoint(length * place(k, n), -getWidth(place(k, n), false));
        }
        return polygon;
    }

    /** Gets the mean shape: mean half-length, half-widths and factors at each place of the first. */
    public static ContourShape getMean(List<ContourShape> shapes) {
        ContourShape first = shapes.get(0);
        double length = 0;
        double[] radius = new double[first.radius.length];
        double[][] variation = { new double[first.variation[0].length],
                new double[first.variation[1].length] };
        for (ContourShape shape : shapes) {
            length += shape.length / shapes.size();
            addMean(radius, shape.radius, shapes.size());
            addMean(variation[0], shape.variation[0], shapes.size());
            addMean(variation[1], shape.variation[1], shapes.size());
        }
        return new ContourShape(length, radius, variation);
    }

    /** Adds values, read at the places of mean, divided by count to mean. */
    private static void addMean(double[] mean, double[] values, int count) {
        for (int k = 0; k < mean.length; k++) {
            mean[k] += interpolate(values, place(k, mean.length)) / count;
        }
    }

    /** Gets the place from -1 to 1 of the k-th of n evenly spaced values. */
    private static double place(int k, int n) {
        return -1 + 2.0 * k / (n - 1);
    }

    /** Gets the linear interpolation of evenly spaced values at a place from -1 to 1. */
    private static double interpolate(double[] values, double position) {
        double index = (Math.max(-1, Math.min(1, position)) + 1) / 2 * (values.length - 1);
        int i = (int) index;
        int j = Math.min(i + 1, values.length - 1);
        return values[i] + (index - i) * (values[j] - values[i]);
    }
}
