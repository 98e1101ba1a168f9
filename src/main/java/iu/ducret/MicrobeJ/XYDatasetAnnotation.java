package iu.ducret.MicrobeJ;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import org.jfree.chart.annotations.AbstractXYAnnotation;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;

/**
 * Draws an image made from its dataset over a rectangle of data space.
 */
public abstract class XYDatasetAnnotation extends AbstractXYAnnotation {

    /** The dataset. */
    private final XYScaleSeriesCollection dataset;

    /** The rectangle of data space. */
    protected Rectangle2D area;

    /** Instantiates a new dataset annotation. */
    public XYDatasetAnnotation(XYScaleSeriesCollection dataset) {
        this.dataset = dataset;
    }

    /** Gets the dataset. */
    public XYScaleSeriesCollection getDataset() {
        return dataset;
    }

    /** Sets the rectangle of data space. */
    public void setArea(Rectangle2D area) {
        this.area = area;
    }

    /** Gets the width of the area. */
    public double getWidth() {
        return area.getWidth();
    }

    /** Gets the height of the area. */
    public double getHeight() {
        return area.getHeight();
    }

    /** Gets the image of the area at the scale of the axes, or null. */
    public abstract Image getImage(Rectangle2D dataArea, ValueAxis domainAxis,
            ValueAxis rangeAxis);

    /** Gets the image of array[x][y], coloured from the dataset's bounds, NaN transparent. */
    public Image getImage(float[][] array) {
        Range bounds = dataset.getBounds();
        int height = array[0].length;
        BufferedImage image = new BufferedImage(array.length, height, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < array.length; x++) {
            for (int y = 0; y < height; y++) {
                if (!Float.isNaN(array[x][y])) {
                    double t = Math.max(0, Math.min(1, (array[x][y] - bounds.min) / bounds.getAmplitude()));
                    image.setRGB(x, height - 1 - y, Color.HSBtoRGB((float) (2 * (1 - t) / 3), 1f, 1f));
                }
            }
        }
        return image;
    }

    /** Draws the image over the area. */
    @Override
    public void draw(Graphics2D g2, XYPlot plot, Rectangle2D dataArea, ValueAxis domainAxis,
            ValueAxis rangeAxis, int rendererIndex, PlotRenderingInfo info) {
        Image image = getImage(dataArea, domainAxis, rangeAxis);
        if (image != null) {
            double x0 = domainAxis.valueToJava2D(area.getMinX(), dataArea, plot.getDomainAxisEdge());
            double x1 = domainAxis.valueToJava2D(area.getMaxX(), dataArea, plot.getDomainAxisEdge());
            double y0 = rangeAxis.valueToJava2D(area.getMaxY(), dataArea, plot.getRangeAxisEdge());
            double y1 = rangeAxis.valueToJava2D(area.getMinY(), dataArea, plot.getRangeAxisEdge());
            g2.drawImage(image, (int) Math.round(x0), (int) Math.round(y0),
                    (int) Math.round(x1 - x0), (int) Math.round(y1 - y0), null);
        }
    }
}
