package iu.ducret.MicrobeJ;

import java.util.ArrayList;
import java.util.List;

import org.jfree.chart.annotations.XYPolygonAnnotation;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYDotRenderer;
import org.jfree.chart.ui.Layer;
import org.jfree.data.xy.XYSeries;

/**
 * The heat map of the PolarCoordinateValues of a column, placed in the mean shape of their cells.
 */
public class ResultChart_XYCellHeatMapPlot extends ResultChart {

    /** Instantiates a new cell heat map plot. */
    public ResultChart_XYCellHeatMapPlot(Result result, Property settings) {
        super(result, settings);
    }

    /** Gets the plot: the points by series, their heat map behind and the mean outline over it. */
    @Override
    protected XYPlot getPlot() {
        String column = (String) settings.get("X_AXIS");
        String serie = (String) settings.get("SERIE");
        List<ContourShape> shapes = new ArrayList<ContourShape>();
        for (Property row : result) {
            shapes.add(((PolarCoordinateValue) row.get(column)).getShape());
        }
        ContourShape mean = ContourShape.getMean(shapes);
        XYScaleSeriesCollection dataset = new XYScaleSeriesCollection();
        for (Property row : result) {
            String key = serie == null ? column : String.valueOf(row.get(serie));
            if (dataset.getSeriesIndex(key) < 0) {
                dataset.addSeries(new XYSeries(key));
            }
            PolarCoordinateValue p = (PolarCoordinateValue) row.get(column);
            dataset.getSeries(key).add(new XYZObjectItem(p.getX(mean), p.getY(mean), 1));
        }
        XYPlot plot = new XYPlot(dataset, new NumberAxis(), new NumberAxis(), new XYDotRenderer());
        plot.getRenderer().addAnnotation(new XYHeatMapAnnotation(dataset), Layer.BACKGROUND);
        DoublePolygon outline = mean.getPolygon();
        double[] coordinates = new double[2 * outline.npoints];
        for (int i = 0; i < outline.npoints; i++) {
            coordinates[2 * i] = outline.xpoints[i];
            coordinates[2 * i + 1] = outline.ypoints[i];
        }
        plot.addAnnotation(new XYPolygonAnnotation(coordinates));
        return plot;
    }
}
