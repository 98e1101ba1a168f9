/*
 * Generates 1000 to 1200 random contour shapes and shows them in a shape chart, to debug how
 * shapes are plotted. Each shape gets its own set of 12 random radii and a main value scattered
 * around 5. All shapes share one 2×10 variation table filled with ones.
 */
import ij.plugin.PlugIn;

import iu.ducret.MicrobeJ.ContourShape;
import iu.ducret.MicrobeJ.Property;
import iu.ducret.MicrobeJ.Result;
import iu.ducret.MicrobeJ.ResultChart_XYShapePlot;

import java.util.Arrays;
import java.util.Random;

public class Debug_Shape implements PlugIn {

	public void run(String string) {
		
            Result result = new Result();

            int size = 1;
            Random random = new Random();
            
            double r = 5;
            double[][] variation = new double[2][10];

            Arrays.fill(variation[0], 1);
            Arrays.fill(variation[1], 1);
            int count = (int) (1000 + Math.round(Math.random() * 200));
            for (int c = 0; c < count; c++) {
				Property property = new Property();

				double[] r1 = new double[12];
				for(int i = 0; i < r1.length; i++)
					r1[i] = 2 + (size * random.nextGaussian() - 1);

				// The first argument is 5 plus Gaussian noise with standard deviation 0.5.
				property.set("SHAPE", new ContourShape(r + 0.5 * random.nextGaussian(), r1, variation));
				result.add(property);
			}

            Property p1 = new Property();
            // The chart's X axis reads the "SHAPE" property set on every record.
            p1.set("X_AXIS", "SHAPE");
            p1.set("LEGEND", true);
            
            (new ResultChart_XYShapePlot(result, p1)).show();
		
	}

}
