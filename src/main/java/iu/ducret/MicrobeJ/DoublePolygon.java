package iu.ducret.MicrobeJ;

import ij.IJ;
import ij.gui.PolygonRoi;
import ij.gui.Roi;
import ij.process.FloatPolygon;

import java.awt.Polygon;
import java.util.Arrays;

/**
 * A polygon with double coordinates and an ImageJ selection type.
 */
public class DoublePolygon {

    /** The x coordinates. */
    public double[] xpoints = new double[0];

    /** The y coordinates. */
    public double[] ypoints = new double[0];

    /** The number of points. */
    public int npoints;

    /** The selection type, one of the Roi constants. */
    private final int type;

    /** Instantiates a new polygon of type Roi.POLYGON. */
    public DoublePolygon() {
        this(Roi.POLYGON);
    }

    /** Instantiates a new polygon of a selection type. */
    public DoublePolygon(int type) {
        this.type = type;
    }

    /** Adds a point. */
    public void addPoint(double x, double y) {
        if (npoints == xpoints.length) {
            xpoints = Arrays.copyOf(xpoints, 2 * npoints + 8);
            ypoints = Arrays.copyOf(ypoints, 2 * npoints + 8);
        }
        xpoints[npoints] = x;
        ypoints[npoints] = y;
        npoints++;
    }

    /** Gets the selection type. */
    public int getType() {
        return type;
    }

    /** Resamples the polygon in place, its points an interval apart along its outline. */
    public void interpolate(double interval) {
        FloatPolygon p = new FloatPolygon();
        for (int i = 0; i < npoints; i++) {
            p.addPoint(xpoints[i], ypoints[i]);
        }
        p = new PolygonRoi(p, type).getInterpolatedPolygon(interval, false);
        npoints = 0;
        for (int i = 0; i < p.npoints; i++) {
            addPoint(p.xpoints[i], p.ypoints[i]);
        }
    }

    /** Gets a polygon of the rounded points. */
    public Polygon getPolygon() {
        Polygon polygon = new Polygon();
        for (int i = 0; i < npoints; i++) {
            polygon.addPoint((int) Math.round(xpoints[i]), (int) Math.round(ypoints[i]));
        }
        return polygon;
    }

    /**
     * Gets the signed curvature at each point, of the circle through the
     * points step before and after it: positive where the outline turns
     * counter-clockwise. Open outlines get 0 at their first and last step points.
     */
    public double[] getSignedCurvature(int step, boolean closed) {
        double[] curvature = new double[npoints];
        for (int i = 0; i < npoints; i++) {
            int a = i - step, c = i + step;
            if (closed) {
                a = (a % npoints + npoints) % npoints;
                c = c % npoints;
            } else if (a < 0 || c >= npoints) {
                continue;
            }
            double cross = (xpoints[i] - xpoints[a]) * (ypoints[c] - ypoints[i])
                    - (ypoints[i] - ypoints[a]) * (xpoints[c] - xpoints[i]);
            double d = Geometry.getDist(xpoints[a], ypoints[a], xpoints[i], ypoints[i])
                    * Geometry.getDist(xpoints[i], ypoints[i], xpoints[c], ypoints[c])
                    * Geometry.getDist(xpoints[a], ypoints[a], xpoints[c], ypoints[c]);
            curvature[i] = d == 0 ? 0 : 2 * cross / d;
        }
        return curvature;
    }

    /** Writes an array to the Log, one line per first index, values separated by tabs. */
    public static void log(double[][] array) {
        for (double[] line : array) {
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < line.length; i++) {
                text.append(i > 0 ? "\t" : "").append(line[i]);
            }
            IJ.log(text.toString());
        }
    }
}
