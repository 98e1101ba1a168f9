package iu.ducret.MicrobeJ;

import java.util.Arrays;

/**
 * Static geometry helpers.
 */
public class Geometry {

    /** Gets a 2D gaussian of peak max centred at x0, y0, at x, y. */
    public static double gaussian(double x0, double y0, double x, double y, double max,
            double sigmaX, double sigmaY) {
        return max * Math.exp(-(x - x0) * (x - x0) / (2 * sigmaX * sigmaX)
                - (y - y0) * (y - y0) / (2 * sigmaY * sigmaY));
    }

    /** Gets a gaussian of peak 1 at a distance from its centre. */
    public static double gaussian(double distance, double sigma) {
        return Math.exp(-distance * distance / (2 * sigma * sigma));
    }

    /** Gets the Euclidean distance between two points. */
    public static double getDist(double x1, double y1, double x2, double y2) {
        return Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
    }

    /** Fills an array with a value. */
    public static void fill(float[][] array, float value) {
        for (float[] column : array) {
            Arrays.fill(column, value);
        }
    }

    /** Sets the cells under a threshold to NaN. */
    public static void threshold(float[][] array, float t) {
        for (float[] column : array) {
            for (int i = 0; i < column.length; i++) {
                if (column[i] < t) {
                    column[i] = Float.NaN;
                }
            }
        }
    }

    /** Gets the lowest value, NaN cells skipped. */
    public static float min(float[][] array) {
        float min = Float.POSITIVE_INFINITY;
        for (float[] column : array) {
            for (float value : column) {
                min = Float.isNaN(value) ? min : Math.min(min, value);
            }
        }
        return min;
    }

    /** Gets the highest value, NaN cells skipped. */
    public static float max(float[][] array) {
        float max = Float.NEGATIVE_INFINITY;
        for (float[] column : array) {
            for (float value : column) {
                max = Float.isNaN(value) ? max : Math.max(max, value);
            }
        }
        return max;
    }
}
