package iu.ducret.MicrobeJ;

import java.util.List;

import org.jfree.chart.ChartFrame;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * The base of the result charts.
 */
public abstract class ResultChart {

    /** The result. */
    protected final Result result;

    /** The settings. */
    protected final Property settings;

    /** Instantiates a new result chart. */
    public ResultChart(Result result, Property settings) {
        this.result = result;
        this.settings = settings;
    }

    /** Gets the plot of the result. */
    protected abstract XYPlot getPlot();

    /** Opens a window with the chart, with a legend when the setting LEGEND is true. */
    public void show() {
        JFreeChart chart = new JFreeChart(null, JFreeChart.DEFAULT_TITLE_FONT, getPlot(),
                Boolean.TRUE.equals(settings.get("LEGEND")));
        ChartFrame frame = new ChartFrame(result.getName(), chart);
        frame.pack();
        frame.setVisible(true);
    }

    /** Gets the series of a collection. */
    @SuppressWarnings("unchecked")
    public static List<XYSeries> getXYSeries(XYSeriesCollection dataset) {
        return dataset.getSeries();
    }
}
