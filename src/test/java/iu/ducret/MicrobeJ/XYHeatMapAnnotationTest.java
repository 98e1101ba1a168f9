/*
 * Tests that the heat map built from an XYScaleSeriesCollection marks cells where point or polygon
 * items lie, leaves cells with no data as NaN, and spans exactly 0 to 1 in relative mode. They
 * also check that getImage returns null when the data have no extent on one axis. Each test builds
 * its data with the shared helper, then reads getHeatMapArray or getImage.
 */
package iu.ducret.MicrobeJ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ij.gui.Roi;

import java.awt.geom.Rectangle2D;

import org.jfree.chart.axis.NumberAxis;
import org.jfree.data.xy.XYSeries;
import org.junit.Test;

/** XYHeatMapAnnotation on its own, on points 0 to 4 apart: its area runs from -5 to 15. */
public class XYHeatMapAnnotationTest {

    /**
     * Puts every item into a single series and wraps that series in a new collection.
     */
    private static XYScaleSeriesCollection dataset(XYZObjectItem... items) {
        XYSeries series = new XYSeries("s");
        for (XYZObjectItem item : items) {
            series.add(item);
        }
        XYScaleSeriesCollection dataset = new XYScaleSeriesCollection();
        dataset.addSeries(series);
        return dataset;
    }

    @Test
    public void pointsGiveHeatAtTheirPlacesOnly() {
        XYScaleSeriesCollection dataset = dataset(new XYZObjectItem(0, 0, 1),
                new XYZObjectItem(4, 4, 1));
        XYHeatMapAnnotation annotation = new XYHeatMapAnnotation(dataset);
        float[][] heat = annotation.getHeatMapArray(dataset, 20, 20, 1, 1);
        // With the area running from -5 to 15 over 20 cells, x=0 falls in cell 0+5=5 and x=4 in
        // cell 4+5=9.
        assertEquals(1, heat[5][5], 0.01);
        assertEquals(1, heat[9][9], 0.01);
        assertTrue(Float.isNaN(heat[19][0]));
        assertEquals(1, dataset.getBounds().max, 0.01);

        annotation = new XYHeatMapAnnotation(dataset);
        annotation.setRelative(true);
        heat = annotation.getHeatMapArray(dataset, 20, 20, 1, 1);
        // Both checks use zero tolerance, so the relative grid must reach exactly 0 and exactly 1.
        assertEquals(0, Geometry.min(heat), 0);
        assertEquals(1, Geometry.max(heat), 0);
    }

    @Test
    public void polygonIsFilledInside() {
        DoublePolygon square = new DoublePolygon(Roi.POLYGON);
        square.addPoint(0, 0);
        square.addPoint(4, 0);
        square.addPoint(4, 4);
        square.addPoint(0, 4);
        XYScaleSeriesCollection dataset = dataset(new XYZObjectPolygon(0, 0, 1, square),
                new XYZObjectPolygon(4, 4, 1, square));
        float[][] heat = new XYHeatMapAnnotation(dataset, 0, true).getHeatMapArray(dataset, 20, 20, 1, 1);
        // Cell 7 is the point (2,2), which lies inside both squares, so it gets heat from each.
        assertTrue(heat[7][7] >= 2);
        assertTrue(Float.isNaN(heat[19][19]));
    }

    @Test
    public void flatDatasetGivesNoImage() {
        NumberAxis axis = new NumberAxis();
        Rectangle2D area = new Rectangle2D.Double(0, 0, 100, 100);
        // Both points share y=0, so the data have no height; the second dataset has no width.
        XYScaleSeriesCollection dataset = dataset(new XYZObjectItem(0, 0, 1), new XYZObjectItem(4, 0, 1));
        assertNull(new XYHeatMapAnnotation(dataset).getImage(area, axis, axis));
        dataset = dataset(new XYZObjectItem(0, 0, 1), new XYZObjectItem(0, 4, 1));
        assertNull(new XYHeatMapAnnotation(dataset).getImage(area, axis, axis));
    }
}
