/*
 * Builds a small grid of Gaussian values and logs it, to inspect the output of getSpot.
 */
import ij.plugin.PlugIn;

import iu.ducret.MicrobeJ.DoublePolygon;
import iu.ducret.MicrobeJ.Geometry;

public class Debug_HeatMap implements PlugIn {

	public void run(String string) {
		
		DoublePolygon.log( getSpot(1, 1.5, 1) );
	}
	
	public static double[][] getSpot(double max, double sigmaX, double sigmaY) {
		
		// Each side spans three sigmas rounded up, e.g. 1.5 gives 5 columns and 1 gives 3 rows.
		int w = (int) Math.ceil(sigmaX * 3);
		int h = (int) Math.ceil(sigmaY * 3);
		double[][] heatmap = new double[w][h];
		// Cells are sampled from index 0 outward with the peak at (0,0), so the grid covers one
		// quadrant only.
		for (int i = 0; i < w; i++)
			for (int j = 0; j < h; j++)
				heatmap[i][j] = Geometry.gaussian(0, 0, i, j, max, sigmaX, sigmaY);
		return heatmap;
	}
}
