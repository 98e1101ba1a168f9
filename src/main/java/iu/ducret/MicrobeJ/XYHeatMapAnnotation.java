package iu.ducret.MicrobeJ;

import ij.gui.Roi;
import ij.process.ImageProcessor;
import ij.process.PolygonFiller;

import java.awt.Image;
import java.awt.Polygon;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.data.xy.XYDataItem;
import org.jfree.data.xy.XYSeries;

/**
 * The Class XYHeatMapAnnotation.
 */
public class XYHeatMapAnnotation extends XYDatasetAnnotation {

    /** The mode. */
    private int mode = 0;

    /** The heatmap. */
    private transient float[][] heatmap;

    /** The h scale x. */
    private transient double hScaleX;

    /** The h scale y. */
    private transient double hScaleY;

    /** The offset. */
    static public int OFFSET = 10;

    /** The x and y ranges. */
    private final Range xRange, yRange;

    /** The relative. */
    private boolean relative;

    /** The is empty. */
    private boolean isEmpty;

    /** The polygon. */
    private boolean polygon;

    /**
     * Instantiates a new XY heat map annotation.
     *
     * @param dataset the dataset
     */
    public XYHeatMapAnnotation(XYScaleSeriesCollection dataset) {
        this(dataset, 0);
    }

    /**
     * Instantiates a new XY heat map annotation.
     *
     * @param dataset the dataset
     * @param mode the mode
     */
    public XYHeatMapAnnotation(XYScaleSeriesCollection dataset, int mode) {
        this(dataset, mode, false);
    }

    /**
     * Instantiates a new XY heat map annotation.
     *
     * @param dataset the dataset
     * @param mode the mode
     * @param polygon the polygon
     */
    public XYHeatMapAnnotation(XYScaleSeriesCollection dataset, int mode,
            boolean polygon) {
        super(dataset);
        this.mode = mode;
        this.polygon = polygon;
        xRange = dataset.getXRange();
        yRange = dataset.getYRange();
        isEmpty = xRange.getAmplitude() == 0 || yRange.getAmplitude() == 0;
        double width = xRange.getAmplitude() < OFFSET ? OFFSET
                : xRange.getAmplitude();
        double height = yRange.getAmplitude() < OFFSET ? OFFSET
                : yRange.getAmplitude();
        // The area spans twice the data extent, centred on it, and never less than OFFSET per
        // side. For an x range of 0..4, amplitude 4 < 10 gives width 10, so the area runs from -5
        // to 15.
        setArea(new Rectangle2D.Double(xRange.min - width / 2,
                yRange.min - height / 2, 2 * width, 2 * height));
    }

    /**
     * Sets the relative.
     *
     * @param relative the new relative
     */
    public void setRelative(boolean relative) {
        this.relative = relative;
    }

    /*
     * (non-Javadoc)
     * @see
     * iu.ducret.MicrobeJ.XYDatasetAnnotation#getImage(java.awt.geom.Rectangle2D
     * , org.jfree.chart.axis.ValueAxis, org.jfree.chart.axis.ValueAxis)
     */
    @Override
    public Image getImage(Rectangle2D dataArea, ValueAxis domainAxis,
            ValueAxis rangeAxis) {
        if (!isEmpty) {
            // This is pixels per data unit. A 600-pixel plot over an axis of 0..200 gives 3.
            double hScaleX = dataArea.getWidth()
                    / Math.abs(domainAxis.getUpperBound()
                            - domainAxis.getLowerBound());
            double hScaleY = dataArea.getHeight()
                    / Math.abs(rangeAxis.getUpperBound()
                            - rangeAxis.getLowerBound());
            // The heatmap covers the whole area, not just the visible plot, at the plot's pixel
            // scale.
            int width = (int) (getWidth() * hScaleX);
            int height = (int) (getHeight() * hScaleY);
            float[][] array = getHeatMapArray(getDataset(), width,
                    height, hScaleX, hScaleY);
            return getImage(array);
        }
        // An empty range yields no image.
        return null;
    }

    /**
     * Checks if is different.
     *
     * @param sizeX the size x
     * @param sizeY the size y
     * @param hScaleX the h scale x
     * @param hScaleY the h scale y
     * @return true, if is different
     */
    public boolean isDifferent(int sizeX, int sizeY, double hScaleX,
            double hScaleY) {
        // With no cached heatmap this returns false, which is why callers test for null
        // separately.
        if (heatmap != null) {
            // The length > 0 test guards the heatmap[0] access on an empty outer array.
            if (heatmap.length != sizeX || heatmap.length > 0
                    && heatmap[0].length != sizeY || this.hScaleX != hScaleX
                    || this.hScaleY != hScaleY) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gets the heat map array.
     *
     * @param dataset the dataset
     * @param sizeX the size x
     * @param sizeY the size y
     * @param hScaleX the h scale x
     * @param hScaleY the h scale y
     * @return the heat map array
     */
    public float[][] getHeatMapArray(XYScaleSeriesCollection dataset, int sizeX,
            int sizeY, double hScaleX, double hScaleY) {
        // The cached heatmap is rebuilt only when there is none yet, or when the size or scale
        // changes. Changing relative or the dataset alone does not trigger a rebuild.
        if (heatmap == null || isDifferent(sizeX, sizeY, hScaleX, hScaleY)) {
            this.hScaleX = hScaleX;
            this.hScaleY = hScaleY;
            heatmap = new float[sizeX][sizeY];
            switch (mode) {
            default:
                double minZ = Double.MAX_VALUE, maxZ = 0;
                Geometry.fill(heatmap, 0f);
                ArrayList<HeatmapShape> shapes = new ArrayList<HeatmapShape>();
                for (XYSeries series : ResultChart.getXYSeries(dataset)) {
                    for (int i = 0; i < series.getItemCount(); i++) {
                        XYDataItem item = series.getDataItem(i);
                        double z = 1;
                        // Items without a z value weigh 1.
                        if (item instanceof XYZObjectItem) {
                            z = ((XYZObjectItem) item).getZValue();
                        }
                        minZ = Math.min(minZ, z);
                        maxZ = Math.max(maxZ, z);
                        if (polygon && item instanceof XYZObjectPolygon) {
                            DoublePolygon polygon = ((XYZObjectPolygon) item)
                                    .getPolygon();
                            DoublePolygon scaled = new DoublePolygon();
                            for (int j = 0; j < polygon.npoints; j++) {
                                // Points are shifted to the area's corner and scaled, so they
                                // become heatmap indices.
                                scaled.addPoint(Math.round((polygon.xpoints[j] - area.getX())
                                        * hScaleX), Math.round((polygon.ypoints[j] - area.getY())
                                                * hScaleY));
                            }
                            scaled.interpolate(1.0);
                            shapes.add(new HeatmapShape(scaled.getPolygon(),
                                    polygon.getType(), z));
                        } else {
                            int x = (int) Math
                                    .round((item.getXValue() - area.getX())
                                            * hScaleX);
                            int y = (int) Math
                                    .round((item.getYValue() - area.getY())
                                            * hScaleY);
                            shapes.add(new HeatmapShape(x, y, z));
                        }
                    }
                }
                float[][] spot = null;
                // When every weight is equal, one kernel is built once and shared by all shapes.
                // Otherwise each shape builds its own kernel scaled by its weight.
                if (minZ == maxZ) {
                    spot = getSpot(1, minZ * hScaleX, minZ * hScaleY);
                }
                for (HeatmapShape shape : shapes) {
                    shape.addShape(heatmap, spot, hScaleX, hScaleY);
                }
                Geometry.threshold(heatmap, 0.01f);
                float min = Geometry.min(heatmap);
                float max = Geometry.max(heatmap);
                if (relative) {
                    for (int x = 0; x < sizeX; x++) {
                        for (int y = 0; y < sizeY; y++) {
                            // NaN cells are left as NaN through normalisation.
                            if (!Float.isNaN(heatmap[x][y])) {
                                // This maps the range onto 0..1. With min 0.2 and max 1.2, a value
                                // of 0.7 becomes 0.5.
                                heatmap[x][y] = (heatmap[x][y] - min)
                                        / (max - min);
                            }
                        }
                    }
                    min = 0;
                    max = 1;
                }
                // The bounds set on the dataset are 0..1 in relative mode, and the raw extremes
                // otherwise.
                dataset.setBounds(min, max);
            }
        }
        return heatmap;
    }

    /**
     * Gets the spot.
     *
     * @param radius the radius
     * @return the spot
     */
    public float[][] getSpot(double radius) {
        // The kernel reaches three radii out from the centre. Radius 1.5 gives a 5x5 quadrant.
        int size = (int) Math.ceil(radius * 3d);
        float[][] spot = new float[size][size];
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                spot[x][y] = (float) Geometry.gaussian(Geometry.getDist(0, 0, x, y), radius);
            }
        }
        return spot;
    }

    /**
     * Gets the spot.
     *
     * @param radius the radius
     * @param kx the kx
     * @param ky the ky
     * @return the spot
     */
    static public float[][] getSpot(double radius, double kx, double ky) {
        // Each axis gets its own extent. With kx = 2.4 and ky = 1, the kernel is 8 by 3.
        int sx = (int) Math.ceil(kx * 3d);
        int sy = (int) Math.ceil(ky * 3d);
        float[][] spot = new float[sx][sy];
        for (int x = 0; x < sx; x++) {
            for (int y = 0; y < sy; y++) {
                spot[x][y] = (float) Geometry.gaussian(0.0, 0.0, x, y, radius, kx, ky);
            }
        }
        return spot;
    }

    /**
     * Adds the spot.
     *
     * @param dest the dest
     * @param x the x
     * @param y the y
     * @param gauss the gauss
     */
    static public void addSpot(float[][] dest, int x, int y, float[][] gauss) {
        // The kernel holds one quadrant only, with offsets 0..n-1 from the centre, and is mirrored
        // into all four quadrants. The xg > 0 and yg > 0 guards keep the centre row and column
        // from being added twice. A 3x3 kernel centred at (5,5) touches the 5x5 block from (3,3)
        // to (7,7). Cells outside dest are dropped.
        for (int xg = 0; xg < gauss.length; xg++) {
            for (int yg = 0; yg < gauss[xg].length; yg++) {
                int xp = x - xg;
                int yp = y - yg;
                int xm = x + xg;
                int ym = y + yg;
                if (xp >= 0) {
                    if (yp >= 0) {
                        dest[xp][yp] += gauss[xg][yg];
                    }
                    if (ym < dest[xp].length && yg > 0) {
                        dest[xp][ym] += gauss[xg][yg];
                    }
                }
                if (xm < dest.length && xg > 0) {
                    if (yp >= 0) {
                        dest[xm][yp] += gauss[xg][yg];
                    }
                    if (ym < dest[xm].length && yg > 0) {
                        dest[xm][ym] += gauss[xg][yg];
                    }
                }
            }
        }
    }

    /**
     * Max spot.
     *
     * @param dest the dest
     * @param x the x
     * @param y the y
     * @param gauss the gauss
     */
    static public void maxSpot(float[][] dest, int x, int y, float[][] gauss) {
        // Same mirrored layout as addSpot, but it keeps the larger value instead of summing.
        // Overlapping spots along a polygon outline therefore form an envelope rather than piling
        // up.
        for (int xg = 0; xg < gauss.length; xg++) {
            for (int yg = 0; yg < gauss[xg].length; yg++) {
                int xp = x - xg;
                int yp = y - yg;
                int xm = x + xg;
                int ym = y + yg;
                if (xp >= 0) {
                    if (yp >= 0) {
                        dest[xp][yp] = Math.max(gauss[xg][yg], dest[xp][yp]);
                    }
                    if (ym < dest[xp].length && yg > 0) {
                        dest[xp][ym] = Math.max(gauss[xg][yg], dest[xp][ym]);
                    }
                }
                if (xm < dest.length && xg > 0) {
                    if (yp >= 0) {
                        dest[xm][yp] = Math.max(gauss[xg][yg], dest[xm][yp]);
                    }
                    if (ym < dest[xm].length && yg > 0) {
                        dest[xm][ym] = Math.max(gauss[xg][yg], dest[xm][ym]);
                    }
                }
            }
        }
    }

    /**
     * Adds the spot.
     *
     * @param dest the dest
     * @param x the x
     * @param y the y
     * @param radius the radius
     */
    static public void addSpot(float[][] dest, int x, int y, double radius) {
        int size = (int) Math.ceil(radius * 3d);
        for (int xg = 0; xg < size; xg++) {
            for (int yg = 0; yg < size; yg++) {
                int xp = x - xg;
                int yp = y - yg;
                int xm = x + xg;
                int ym = y + yg;
                // The gaussian depends only on distance from the centre, so one value serves all
                // four mirrored cells.
                double gauss = Geometry.gaussian(Geometry.getDist(xp, yp, x, y), radius);
                if (xp >= 0) {
                    if (yp >= 0) {
                        dest[xp][yp] += gauss;
                    }
                    if (ym < dest[xp].length && yg > 0) {
                        dest[xp][ym] += gauss;
                    }
                }
                if (xm < dest.length && xg > 0) {
                    if (yp >= 0) {
                        dest[xm][yp] += gauss;
                    }
                    if (ym < dest[xm].length && yg > 0) {
                        dest[xm][ym] += gauss;
                    }
                }
            }
        }
    }

    /**
     * The Class HeatmapShape.
     */
    class HeatmapShape {

        /** The x. */
        public double x;

        /** The y. */
        public double y;

        /** The s. */
        public double s;

        /** The mode. */
        public int mode;

        /** The polygon. */
        public Polygon polygon;

        /** The type. */
        public int type;

        /**
         * Instantiates a new heatmap shape.
         *
         * @param x the x
         * @param y the y
         * @param s the s
         */
        public HeatmapShape(double x, double y, double s) {
            this.x = x;
            this.y = y;
            this.s = s;
            this.mode = 0;
        }

        /**
         * Instantiates a new heatmap shape.
         *
         * @param polygon the polygon
         * @param type the type
         * @param s the s
         */
        public HeatmapShape(Polygon polygon, int type, double s) {
            this.polygon = polygon;
            this.s = s;
            this.type = type;
            this.mode = 1;
        }

        /**
         * Adds the shape.
         *
         * @param array the array
         * @param spot the spot
         * @param kx the kx
         * @param ky the ky
         */
        public void addShape(float[][] array, float[][] spot, double kx,
                double ky) {
            // The shared spot wins. Otherwise the kernel radius and extent follow this shape's
            // weight and the axis scales.
            float[][] gauss = spot != null ? spot : getSpot(s, s * kx, s * ky);
            switch (mode) {
            case 0:
                addSpot(array, (int) x, (int) y, gauss);
                break;
            case 1:
                // Reading array[0] requires at least one column.
                int sizeX = array.length, sizeY = array[0].length;
                // The per-shape buffer lets maxSpot merge only this shape's own border spots. The
                // buffer is then summed into the shared array, so separate shapes still add up.
                float[][] heatmap = new float[sizeX][sizeY];
                int[] xb = { sizeX, 0 };
                int[] yb = { sizeY, 0 };

                // smooth borders //
                for (int i = 0; i < polygon.npoints; i++) {
                    maxSpot(heatmap, polygon.xpoints[i], polygon.ypoints[i], gauss);
                    xb[0] = Math.min(polygon.xpoints[i], xb[0]);
                    // The upper bounds are exclusive, hence the +1.
                    xb[1] = Math.max(polygon.xpoints[i] + 1, xb[1]);
                    yb[0] = Math.min(polygon.ypoints[i], yb[0]);
                    yb[1] = Math.max(polygon.ypoints[i] + 1, yb[1]);
                }

                // Only polygons fill the interior with 1. Other types contribute their blurred
                // outline alone.
                if (type == Roi.POLYGON) {
                    // add central surface //
                    PolygonFiller filler = new PolygonFiller(polygon.xpoints,
                            polygon.ypoints, polygon.npoints);
                    // The mask is sized to the exclusive upper bounds, so every x and y in the
                    // loops below lies inside it.
                    ImageProcessor ip = filler.getMask(xb[1], yb[1]);
                    for (int x = xb[0]; x < xb[1]; x++) {
                        for (int y = yb[0]; y < yb[1]; y++) {
                            if (ip.get(x, y) > 0) {
                                heatmap[x][y] = 1;
                            }
                        }
                    }
                }
                for (int x = 0; x < sizeX; x++) {
                    for (int y = 0; y < sizeY; y++) {
                        array[x][y] += heatmap[x][y];
                    }
                }
            }
        }

    }
}
