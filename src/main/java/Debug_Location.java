/*
 * Round-trips the current image's ROI through Location's text form: it logs the string, clears the
 * ROI and restores it from the parsed string, so any loss shows on screen.
 */
import ij.IJ;
import ij.ImagePlus;
import ij.WindowManager;
import ij.gui.Roi;
import ij.plugin.PlugIn;

import iu.ducret.MicrobeJ.Location;

public class Debug_Location implements PlugIn {

	public void run(String string) {
		
		ImagePlus img = WindowManager.getCurrentImage();
		if (img == null) {
			IJ.noImage();
			return;
		}
		
		String str = Location.getString(img.getRoi());
		IJ.log(">" + str);
		
		// Clearing first makes the ROI that appears afterwards come only from the parsed string.
		img.setRoi( (Roi) null);
		
		img.setRoi( Location.getRoi(str) );
	}

}
