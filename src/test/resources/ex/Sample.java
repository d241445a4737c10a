/*
 * Gives the tests a main method with a while loop, a switch and a try-catch, and objects stored in
 * local variables 1 and 2.
 */
package ex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Sample {
	int count;

	public static void main(String[] args) {
		Iterator<String> it = new ArrayList<>(List.of(args)).iterator();
		Sample sample = new Sample();
		while (it.hasNext()) {
			it.next();
			sample.count++;
		}
		switch (sample.count) {
		case 0:
			sample.count = 5;
			break;
		default:
			sample.count = 7;
		}
		try {
			// args[0] throws when args is empty, and parseInt throws on non-numeric text; both
			// exceptions are RuntimeExceptions caught below.
			sample.count = Integer.parseInt(args[0]);
		} catch (RuntimeException e) {
			sample.count = -1;
		}
	}
}
