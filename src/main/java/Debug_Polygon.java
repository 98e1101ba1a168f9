/*
 * Builds two hand-entered contour polygons of floating-point points and asks each for its signed
 * curvature, to debug that calculation on real outlines. The results are discarded, so the run
 * only exercises the computation and whatever it reports on its own. The two outlines differ in
 * length and shape, giving the curvature code two separate cases to walk through.
 */
import ij.gui.Roi;
import ij.plugin.PlugIn;

import iu.ducret.MicrobeJ.DoublePolygon;

public class Debug_Polygon implements PlugIn {

	public void run(String string) {		
		
		// The first outline has 79 points traced in order. Its last point, (388.92, 55.47), lies
		// close to the first one, (389.20, 56.21), but does not repeat it exactly, so any closing
		// of the contour is left to DoublePolygon. Neighbouring points sit about one unit apart;
		// for example, the step from the first point to the second is (0.38, 0.93), which has a
		// length of about 1.0.
		DoublePolygon p1 = new DoublePolygon(Roi.POLYGON);
		// Points are added one at a time in contour order, so the curvature sign depends on this
		// order; reordering or dropping a point changes the traced shape.
		p1.addPoint(389.1975,56.20999);
		p1.addPoint(389.57312,57.13916);
		p1.addPoint(389.98004,58.05286);
		p1.addPoint(390.4448,58.938114);
		p1.addPoint(390.954,59.794178);
		p1.addPoint(391.51706,60.628437);
		p1.addPoint(392.14685,61.408207);
		p1.addPoint(392.83075,62.14163);
		p1.addPoint(393.4848,62.892056);
		p1.addPoint(394.0428,63.722466);
		p1.addPoint(394.48007,64.6247);
		p1.addPoint(394.7538,65.58808);
		p1.addPoint(394.92154,66.575775);
		p1.addPoint(395.0209,67.56746);
		p1.addPoint(395.0627,68.56159);
		p1.addPoint(395.05093,69.562675);
		p1.addPoint(394.98465,70.56427);
		p1.addPoint(394.85272,71.555);
		p1.addPoint(394.65665,72.53711);
		p1.addPoint(394.3681,73.498535);
		p1.addPoint(393.9344,74.40153);
		p1.addPoint(393.24756,75.13251);
		p1.addPoint(392.34277,75.562805);
		p1.addPoint(391.3577,75.74312);
		p1.addPoint(390.36145,75.78214);
		p1.addPoint(389.36115,75.72972);
		p1.addPoint(388.36453,75.60888);
		p1.addPoint(387.37628,75.42954);
		p1.addPoint(386.40704,75.19504);
		p1.addPoint(385.45087,74.88828);
		p1.addPoint(384.52606,74.49723);
		p1.addPoint(383.65396,73.998985);
		p1.addPoint(382.87405,73.37955);
		p1.addPoint(382.19675,72.6477);
		p1.addPoint(381.6713,71.79383);
		p1.addPoint(381.29642,70.8683);
		p1.addPoint(380.98627,69.91601);
		p1.addPoint(380.71017,68.95885);
		p1.addPoint(380.44882,67.99313);
		p1.addPoint(380.18982,67.029106);
		p1.addPoint(379.9201,66.0709);
		p1.addPoint(379.6214,65.11809);
		p1.addPoint(379.27713,64.1807);
		p1.addPoint(378.85016,63.27838);
		p1.addPoint(378.30878,62.433502);
		p1.addPoint(377.6741,61.6564);
		p1.addPoint(377.0282,60.887573);
		p1.addPoint(376.37735,60.13014);
		p1.addPoint(375.7818,59.3224);
		p1.addPoint(375.30762,58.44703);
		p1.addPoint(374.93613,57.517532);
		p1.addPoint(374.65387,56.554028);
		p1.addPoint(374.49518,55.571274);
		p1.addPoint(374.43912,54.57605);
		p1.addPoint(374.45856,53.575077);
		p1.addPoint(374.54398,52.58124);
		p1.addPoint(374.6973,51.5945);
		p1.addPoint(374.9418,50.621056);
		p1.addPoint(375.28818,49.682724);
		p1.addPoint(375.76947,48.811134);
		p1.addPoint(376.39975,48.038242);
		p1.addPoint(377.28015,47.573);
		p1.addPoint(378.2645,47.379288);
		p1.addPoint(379.2618,47.306675);
		p1.addPoint(380.25858,47.31443);
		p1.addPoint(381.25235,47.39495);
		p1.addPoint(382.23898,47.550163);
		p1.addPoint(383.21063,47.789894);
		p1.addPoint(384.1453,48.131836);
		p1.addPoint(385.02435,48.613853);
		p1.addPoint(385.79816,49.249752);
		p1.addPoint(386.45392,50.006817);
		p1.addPoint(387.00662,50.841076);
		p1.addPoint(387.4967,51.715088);
		p1.addPoint(387.91333,52.62803);
		p1.addPoint(388.26456,53.566307);
		p1.addPoint(388.59195,54.509167);
		p1.addPoint(388.92032,55.45632);
		// This point is only about 0.01 from the one before it, a much shorter step than the
		// roughly one-unit spacing elsewhere, so it tests how the curvature handles nearly
		// duplicate neighbours.
		p1.addPoint(388.92395,55.466793);
		
		// The second outline has 92 points and lies far below the first along Y, between about 155
		// and 193. It starts at (392.29, 183.39) and ends at (392.42, 182.62), about 0.78 apart,
		// so it also returns near its start without closing.
		DoublePolygon p2 = new DoublePolygon(Roi.POLYGON);
		p2.addPoint(392.28778,183.38841);
		p2.addPoint(392.10147,184.36583);
		p2.addPoint(391.90005,185.34554);
		p2.addPoint(391.67477,186.3243);
		p2.addPoint(391.41394,187.29254);
		p2.addPoint(391.1031,188.23935);
		p2.addPoint(390.70447,189.15472);
		p2.addPoint(390.1438,189.98184);
		p2.addPoint(389.4143,190.66591);
		p2.addPoint(388.62967,191.27827);
		p2.addPoint(387.84897,191.90523);
		p2.addPoint(386.92276,192.27911);
		p2.addPoint(385.93707,192.4537);
		p2.addPoint(384.93658,192.53378);
		p2.addPoint(383.93866,192.52757);
		p2.addPoint(382.94067,192.42847);
		p2.addPoint(381.96667,192.19467);
		p2.addPoint(381.04037,191.81131);
		p2.addPoint(380.22806,191.22913);
		p2.addPoint(379.61526,190.43382);
		p2.addPoint(379.195,189.53183);
		p2.addPoint(378.86932,188.58298);
		p2.addPoint(378.6347,187.61389);
		p2.addPoint(378.4823,186.62122);
		p2.addPoint(378.4115,185.62099);
		p2.addPoint(378.40552,184.61963);
		p2.addPoint(378.45892,183.61963);
		p2.addPoint(378.5716,182.63055);
		p2.addPoint(378.73843,181.64832);
		p2.addPoint(378.96478,180.67572);
		p2.addPoint(379.26135,179.71571);
		p2.addPoint(379.62692,178.78752);
		p2.addPoint(380.0788,177.9001);
		p2.addPoint(380.62732,177.06467);
		p2.addPoint(381.27835,176.30392);
		p2.addPoint(381.95023,175.55904);
		// Around this stretch the X values stop moving steadily and the steps turn, so a run of
		// points changes direction. Curvature of both signs can therefore be expected along this
		// contour rather than a single steady bend.
		p2.addPoint(382.4674,174.69905);
		p2.addPoint(382.7205,173.73409);
		p2.addPoint(382.89505,172.75241);
		p2.addPoint(383.0438,171.76103);
		p2.addPoint(383.18414,170.76697);
		p2.addPoint(383.32062,169.7742);
		p2.addPoint(383.45657,168.78246);
		p2.addPoint(383.59528,167.78813);
		p2.addPoint(383.73856,166.79556);
		p2.addPoint(383.88794,165.81053);
		p2.addPoint(384.04968,164.82211);
		p2.addPoint(384.22388,163.8416);
		p2.addPoint(384.41788,162.86383);
		p2.addPoint(384.64047,161.8933);
		p2.addPoint(384.91522,160.93245);
		p2.addPoint(385.24597,159.9868);
		p2.addPoint(385.67593,159.08528);
		p2.addPoint(386.23715,158.26195);
		p2.addPoint(386.94507,157.5526);
		p2.addPoint(387.74655,156.94646);
		p2.addPoint(388.6066,156.44121);
		p2.addPoint(389.50854,156.01807);
		p2.addPoint(390.45743,155.69685);
		p2.addPoint(391.44302,155.50429);
		p2.addPoint(392.44376,155.45189);
		p2.addPoint(393.4398,155.55328);
		p2.addPoint(394.39166,155.84308);
		p2.addPoint(395.25888,156.33505);
		p2.addPoint(395.9757,157.03587);
		p2.addPoint(396.52435,157.86914);
		p2.addPoint(396.95203,158.77402);
		p2.addPoint(397.23407,159.73666);
		p2.addPoint(397.4111,160.71997);
		p2.addPoint(397.51556,161.71431);
		p2.addPoint(397.56973,162.71547);
		p2.addPoint(397.58612,163.71603);
		p2.addPoint(397.5601,164.71153);
		p2.addPoint(397.4974,165.70541);
		p2.addPoint(397.3889,166.70323);
		p2.addPoint(397.2275,167.6868);
		p2.addPoint(397.0167,168.66002);
		p2.addPoint(396.74026,169.62163);
		p2.addPoint(396.3845,170.56291);
		p2.addPoint(395.9104,171.4394);
		p2.addPoint(395.3255,172.25069);
		p2.addPoint(394.7177,173.04552);
		p2.addPoint(394.1525,173.87103);
		p2.addPoint(393.797,174.80371);
		p2.addPoint(393.57526,175.78073);
		p2.addPoint(393.39255,176.76743);
		p2.addPoint(393.22534,177.75089);
		p2.addPoint(393.06363,178.74057);
		p2.addPoint(392.9051,179.72537);
		p2.addPoint(392.7461,180.70822);
		p2.addPoint(392.5833,181.69415);
		// The final step, from (392.58, 181.69) to (392.42, 182.62), is close to one unit long, so
		// this outline keeps even spacing right up to its end. That differs from the first
		// outline, whose last step is almost zero.
		p2.addPoint(392.4248,182.62196);
		
		// Both calls use the same arguments, 2 and true, so any difference in output comes only
		// from the point data. Each return value is ignored.
		p1.getSignedCurvature(2, true);
		p2.getSignedCurvature(2, true);
	}

}
