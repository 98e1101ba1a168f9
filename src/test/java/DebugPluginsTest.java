/*
 * Runs each Debug command and checks what it leaves behind: a results table, text written to
 * standard output, the current image's selection, or a chart window. The log helper swaps
 * System.out to capture text. The show helper disposes every frame before the command runs, then
 * returns the chart of the first visible ChartFrame.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ij.ImagePlus;
import ij.WindowManager;
import ij.gui.OvalRoi;
import ij.gui.PolygonRoi;
import ij.gui.Roi;
import ij.measure.ResultsTable;

import iu.ducret.MicrobeJ.DoublePolygon;
import iu.ducret.MicrobeJ.XYHeatMapAnnotation;
import iu.ducret.MicrobeJ.XYScaleSeriesCollection;

import java.awt.Color;
import java.awt.Frame;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.SwingUtilities;

import org.jfree.chart.ChartFrame;
import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.AbstractXYItemRenderer;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.junit.Test;

/** Runs each Debug command as ImageJ does and reads back what it shows. */
public class DebugPluginsTest {

    @Test
    public void resultShowsTableOfThirtyRows() {
        new Debug_Result().run("");
        // Result.show titles its table with the result's name, so this finds the table by that
        // name.
        ResultsTable table = ResultsTable.getResultsTable("data1");
        assertEquals(30, table.size());
        for (int row = 0; row < 30; row++) {
            double a = table.getValue("A", row);
            assertEquals(2 * a, table.getValue("B", row), 0);
            assertEquals(-8 * a, table.getValue("D", row), 0);
            assertEquals(row % 3, table.getValue("TYPE", row), 0);
            assertEquals("b" + row / 3, table.getStringValue("NAME", row));
            assertEquals("b", table.getStringValue("PARENT", row));
            // A Property cell writes its own value, then each named part under "column.part",
            // recursively. So PARENT's part coord gives PARENT.coord, and coord's parts give
            // PARENT.coord.x and PARENT.coord.p.
            double coord = table.getValue("PARENT.coord", row);
            assertEquals(coord, table.getValue("PARENT.coord.x", row), 0);
            assertEquals(coord, table.getValue("PARENT.coord.p", row), 0);
        }
        // Only the existence of the a column is checked, not its value.
        assertTrue(table.columnExists("PARENT.coord.a"));
    }

    @Test
    public void heatMapLogsSpotFallingFromPeak() {
        // DoublePolygon.log writes one line per first index with tab-separated values, so a 5 by 3
        // array gives 5 lines of 3 numbers.
        String[] lines = log(() -> new Debug_HeatMap().run("")).trim().split("\n");
        assertEquals(5, lines.length);
        double[][] spot = new double[5][];
        for (int i = 0; i < 5; i++) {
            String[] values = lines[i].trim().split("\t");
            assertEquals(3, values.length);
            spot[i] = new double[] { Double.parseDouble(values[0]), Double.parseDouble(values[1]),
                    Double.parseDouble(values[2]) };
        }
        // The spot peaks at 1 in its first cell and must fall strictly along both indices.
        assertEquals(1, spot[0][0], 1e-9);
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 3; j++) {
                assertTrue(i == 0 || spot[i][j] < spot[i - 1][j]);
                assertTrue(j == 0 || spot[i][j] < spot[i][j - 1]);
            }
        }
    }

    @Test
    public void polygonCurvatureFollowsTurn() {
        // This only checks that the command runs without throwing; curvature is checked on the
        // circles built below.
        new Debug_Polygon().run("");
        DoublePolygon ccw = new DoublePolygon(Roi.POLYGON);
        DoublePolygon cw = new DoublePolygon(Roi.POLYGON);
        // There are 36 points 10 degrees apart on a circle of radius 10. The second circle mirrors
        // y, so it is traced clockwise.
        for (int i = 0; i < 36; i++) {
            ccw.addPoint(10 * Math.cos(i * Math.PI / 18), 10 * Math.sin(i * Math.PI / 18));
            cw.addPoint(10 * Math.cos(i * Math.PI / 18), -10 * Math.sin(i * Math.PI / 18));
        }
        // A circle through three points of a radius-10 circle has curvature 1/10. The sign of the
        // cross product makes it +0.1 counter-clockwise and -0.1 clockwise.
        double[] left = ccw.getSignedCurvature(2, true), right = cw.getSignedCurvature(2, true);
        for (int i = 0; i < 36; i++) {
            assertEquals(0.1, left[i], 1e-9);
            assertEquals(-0.1, right[i], 1e-9);
        }
        // When open with step 2, indices 0, 1, 34 and 35 are skipped and stay 0. Index 2 is the
        // first computed, from points 0 and 4.
        double[] open = ccw.getSignedCurvature(2, false);
        assertEquals(0, open[1] + open[34], 0);
        assertEquals(0.1, open[2], 1e-9);
    }

    @Test
    public void locationRestoresSelection() {
        ImagePlus img = new ImagePlus("a", new ij.process.ByteProcessor(200, 200));
        WindowManager.setTempCurrentImage(img);
        img.setRoi(new OvalRoi(20, 30, 60, 40));
        // The selection must come back with the same type and bounds.
        assertTrue(log(() -> new Debug_Location().run("")).startsWith(">"));
        assertEquals(Roi.OVAL, img.getRoi().getType());
        assertEquals(new java.awt.Rectangle(20, 30, 60, 40), img.getRoi().getBounds());

        // For a polygon selection, its points must survive in order.
        img.setRoi(new PolygonRoi(new int[] { 10, 50, 60, 5 }, new int[] { 10, 12, 70, 40 }, 4,
                Roi.POLYGON));
        new Debug_Location().run("");
        assertEquals(4, img.getRoi().getPolygon().npoints);
        assertEquals(60, img.getRoi().getPolygon().xpoints[2]);

        img.deleteRoi();
        // With no selection the command writes only ">" and leaves none.
        assertEquals(">", log(() -> new Debug_Location().run("")).trim());
        assertNull(img.getRoi());

        WindowManager.setTempCurrentImage(null);
        assertTrue(log(() -> new Debug_Location().run("")).contains("no images open"));
    }

    @Test
    public void graph4ShowsHeatMapOfCell() throws Exception {
        JFreeChart chart = show(() -> new Debug_Graph4().run(""));
        XYPlot plot = chart.getXYPlot();
        XYScaleSeriesCollection dataset = (XYScaleSeriesCollection) plot.getDataset();
        // The heat map plot keys series by the text of each row's SERIE value, or by the column
        // name when no SERIE is set.
        assertEquals(1, dataset.getSeriesCount());
        assertEquals("0", dataset.getSeriesKey(0));
        assertTrue(dataset.getItemCount(0) >= 1000);
        // x is the position times the mean half-length, so the points spanning about -5 to 5 means
        // a half-length near 5.
        assertEquals(-5, dataset.getXRange().min, 1.5);
        assertEquals(5, dataset.getXRange().max, 1.5);
        // getPlot adds the heat map as the renderer's background annotation.
        assertTrue(((AbstractXYItemRenderer) plot.getRenderer()).getAnnotations().iterator()
                .next() instanceof XYHeatMapAnnotation);
        ChartRenderingInfo info = new ChartRenderingInfo();
        BufferedImage[] image = new BufferedImage[1];
        // ChartRenderingInfo records the data area, which is needed to map data values to pixels
        // of the image.
        SwingUtilities.invokeAndWait(() -> image[0] = chart.createBufferedImage(600, 400, info));
        Rectangle2D area = info.getPlotInfo().getDataArea();
        assertTrue(heat(image[0], plot, area, 0, 0) > 100);
        // This point lies outside the mean outline, where the colour must lean blue rather than
        // red.
        assertTrue(heat(image[0], plot, area, -5.3, 1.8) < 0);
    }

    /** Gets the mean red less blue of the pixels around a point of the plot. */
    private static double heat(BufferedImage image, XYPlot plot, Rectangle2D area, double x, double y) {
        int px = (int) plot.getDomainAxis().valueToJava2D(x, area, plot.getDomainAxisEdge());
        int py = (int) plot.getRangeAxis().valueToJava2D(y, area, plot.getRangeAxisEdge());
        double heat = 0;
        // The window is 11 by 11, or 121 pixels, so dividing by 121 gives a mean from -255 to 255.
        // For example, all pure red gives 255.
        for (int i = -5; i <= 5; i++) {
            for (int j = -5; j <= 5; j++) {
                Color colour = new Color(image.getRGB(px + i, py + j));
                heat += (colour.getRed() - colour.getBlue()) / 121.0;
            }
        }
        return heat;
    }

    @Test
    public void shapeShowsClosedMeanOutline() {
        XYSeries outline = ((XYSeriesCollection) show(() -> new Debug_Shape().run("")).getXYPlot()
                .getDataset()).getSeries(0);
        int last = outline.getItemCount() - 1;
        // getPlot repeats the first point at the end, so both ends match.
        assertEquals(outline.getX(0), outline.getX(last));
        assertEquals(outline.getY(0), outline.getY(last));
        // The mean half-length must be near 5 and the half-widths near 1.
        assertEquals(-5, outline.getMinX(), 0.3);
        assertEquals(5, outline.getMaxX(), 0.3);
        assertEquals(1, outline.getMaxY(), 0.3);
        assertEquals(-1, outline.getMinY(), 0.3);
    }

    /** Runs a command and gets what it writes to the Log. */
    private static String log(Runnable command) {
        PrintStream out = System.out;
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        System.setOut(new PrintStream(text));
        // Restoring in finally keeps output from staying redirected when the command throws.
        try {
            command.run();
        } finally {
            System.setOut(out);
        }
        return text.toString();
    }

    /** Runs a command and gets the chart of the window it opens. */
    private static JFreeChart show(Runnable command) {
        // Disposing old frames stops a window from an earlier test being taken for this command's
        // chart.
        for (Frame frame : Frame.getFrames()) {
            frame.dispose();
        }
        command.run();
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof ChartFrame && frame.isVisible()) {
                return ((ChartFrame) frame).getChartPanel().getChart();
            }
        }
        throw new AssertionError("no chart window");
    }
}
