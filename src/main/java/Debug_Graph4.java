/*
 * Builds a synthetic table of roughly 1000 to 1200 random cell records and opens a cell heat-map
 * chart of them, for debugging that chart. Each record gets Gaussian-scattered X/Y positions
 * around one of two centres, a random contour shape and a polar coordinate tied to that shape. The
 * chart is then configured through a Property of option keys and given the filled Result.
 */
import ij.plugin.PlugIn;

import iu.ducret.MicrobeJ.ContourShape;
import iu.ducret.MicrobeJ.PolarCoordinateValue;
import iu.ducret.MicrobeJ.Property;
import iu.ducret.MicrobeJ.Result;
import iu.ducret.MicrobeJ.ResultChart_XYCellHeatMapPlot;

import java.util.Arrays;
import java.util.Random;

public class Debug_Graph4 implements PlugIn {

	public void run(String string) {
		
		Result result = new Result();
		
		int size = 1;
		Random random = new Random();
		String[] l = new String[] { "a", "b", "c", "d", "e", "f", "g" };
		
		double[] x = new double[] { 10, 15 };
		double[] y = new double[] { 10, 15 };
		
		double r = 5;
		double[] radius = new double[] { 1.8, 2.0, 2.0, 2.0, 1.8, 1.5, 1.8, 2.0, 2.0, 2.0, 1.8 };
		double[][] variation = new double[2][10];
		
		Arrays.fill(variation[0], 1);
		Arrays.fill(variation[1], 1);
		
		for(int f = 0; f < 1; f++) {
			// Gives a record count from 1000 to 1200; with f limited to 0, LETTER is always "a"
			// and TYPE always 0.
			int count = (int) (1000 + Math.round(Math.random() * 200));
			for(int c = 0; c < count; c++) {
				
				// Rounding a value in [0,1) gives 0 below 0.5 and 1 otherwise, so records split
				// about evenly between centre (10,10) and (15,15).
				int t = (int) Math.round(Math.abs((x.length - 1) * Math.random()));
				
				Property property = new Property();
				property.set("X", x[t] + size * 2 * random.nextGaussian());				
				property.set("LETTER", l[f]);
				property.set("TYPE", f);
				property.set("Y", y[t] + size * 2 * random.nextGaussian());
				property.set("Z", size * Math.random() - size / 2.0);
				
				// The angle falls in [-π/2, π/2), b in [-1, 1) and d in [0, 1).
				double a = Math.random() * Math.PI - Math.PI / 2;
				double b = Math.random() * 2 - 1;
				double d = Math.random();								
				// The shape's first argument scatters around 5 with standard deviation 2, while
				// the 11 radius entries and the 2×10 all-ones variation table are shared by every
				// record.
				ContourShape shape = new ContourShape(r + size * 2 * random.nextGaussian(), radius, variation);
				PolarCoordinateValue p = new PolarCoordinateValue(a, d, b, 0, 0, 0, shape);
				p.setPolygon(null);
				
				
				property.set("SHAPE", shape);
				property.set("P", p);
				result.add(property);
			}
		}
		
		Property p1 = new Property();
		p1.set("X_AXIS", "P");
		p1.set("SERIE", "TYPE");
		p1.set("OPTION_1", "10");
		p1.set("DISPLAY_4", true);
		p1.set("LEGEND", true);
		
		Property p2 = new Property();
		p2.set("X_AXIS", "X");
	    p2.set("Y_AXIS", "X");
	    p2.set("GROUP", "LETTER");
	    p2.set("LEGEND", true);
		
	    
	    // Only p1 configures the chart, so the X axis reads each record's "P" polar coordinate and
	    // series are split by TYPE.
	    new ResultChart_XYCellHeatMapPlot(result, p1).show();
	}

}
