/*
 * Fills a named Result with 30 synthetic rows, 10 values of i times 3 types, and displays it. Each
 * row carries linear columns, random columns and a nested parent value holding coordinates, to
 * debug how tables show nested values.
 */
import ij.plugin.PlugIn;

import iu.ducret.MicrobeJ.Data;
import iu.ducret.MicrobeJ.Result;
import iu.ducret.MicrobeJ.StringValue;
import iu.ducret.MicrobeJ.Value;

public class Debug_Result implements PlugIn {

	public void run(String string) {
		
		Result result = new Result("data1");
		
		for(int i = 0; i < 10; i++) {
			
			for(int t = 0; t < 3; t++) {
				Data data = new Data();
				
				// The columns scale with i: for i = 3 they are 3, 6, 12 and -24.
				data.set("A", i);
				data.set("B", 2 * i);
				data.set("C", 4 * i);
				data.set("D", -8 * i);
				
				// Both random columns fall in [0, 20).
				data.set("RND1", Math.random() * 20);
				data.set("RND2", Math.random() * 20);
				
				data.set("TYPE", t);
				// NAME repeats across the three TYPE rows made for each i.
				data.set("NAME", "b" + i);
				
				StringValue parent = new StringValue("b");
				
				// a and b fall in [-1, 1) and c in [0, π/2); x and p both hold a, and y and r both
				// hold b.
				double a = Math.random() * 2 - 1;
				double b = Math.random() * 2 - 1;
				double c = Math.random() *  Math.PI / 2;
				
				Value v = new Value(a);
				v.set("x", a);
				v.set("y", b);
				v.set("p", a);
				v.set("r", b);
				v.set("a", c);
				
				parent.set("coord", v);
				
				data.set("PARENT", parent);
				
				result.add(data);
			}
		}		
		result.show();
	}
}
