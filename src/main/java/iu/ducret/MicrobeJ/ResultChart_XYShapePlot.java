/*
 * Shows, as a closed line, the mean outline of the ContourShape values that every result row holds
 * in the column named by the X_AXIS setting. The shapes are averaged with ContourShape.getMean.
 * The mean shape's polygon goes upper side first, then lower side back. It is copied into one
 * series in that order.
 */
package iu.ducret.MicrobeJ;

import java.util.ArrayList;
import java.util.List;

import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * The outline of the mean ContourShape of a column.
 */
public class ResultChart_XYShapePlot extends ResultChart {

    /** Instantiates a new shape plot. */
    public ResultChart_XYShapePlot(Result result, Property settings) {
        super(result, settings);
    }

    /** Gets the plot: the mean outline as a closed line. */
    @Override
    protected XYPlot getPlot() {
        String column = (String) settings.get("X_AXIS");
        List<ContourShape> shapes = new ArrayList<ContourShape>();
        for (Property row : result) {
            // Each row must hold a ContourShape in this column, or the cast throws.
            shapes.add((ContourShape) row.get(column));
        }
        // getMean reads the first shape for its sizes, so a result with no rows has no mean to
        // draw.
        DoublePolygon outline = ContourShape.getMean(shapes).getPolygon();
        // The false turns off sorting by x, which would scramble the outline's pole-to-pole order.
        XYSeries series = new XYSeries(column, false);
        // The loop runs one step past the last point, and the modulo wraps back to point 0 so the
        // line closes.
        for (int i = 0; i <= outline.npoints; i++) {
            series.add(outline.xpoints[i % outline.npoints], outline.ypoints[i % outline.npoints]);
        }
        return new XYPlot(new XYSeriesCollection(series), new NumberAxis(), new NumberAxis(),
                new XYLineAndShapeRenderer(true, false));
    }
}
