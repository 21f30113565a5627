/*
 * Unit tests fix the distance and similarity rules of Point and the tolerance lookup of
 * ListOfPoints, all on two-dimensional points. Each test builds its own points and lists, so no
 * test depends on another.
 */
package norteto.edu.sabanciuniv.algopt.mango.optimization.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

public class PointTest {

	@Test
	public void distanceIsEuclidean() {
		// A 3-4-5 triangle gives an exact distance, which is why the delta is zero.
		assertEquals(5.0, new Point(new double[] {0, 0}).distance(new Point(new double[] {3, 4})), 0.0);
	}

	@Test
	public void similarityBoundIsInclusive() {
		Point p = new Point(new double[] {0, 0});
		// The distance is exactly 5, so the bound 5.0 is inclusive, while 4.9 rejects the same
		// point.
		assertTrue(p.isSimilar(new Point(new double[] {3, 4}), 5.0));
		assertFalse(p.isSimilar(new Point(new double[] {3, 4}), 4.9));
		assertTrue(p.equals(new Point(2)));
	}

	@Test
	public void doSendPointIsFalseWhenOneListPointIsWithinTolerance() {
		Vector<Point> list = new Vector<Point>();
		list.add(new Point(new double[] {1, 1}));
		list.add(new Point(new double[] {100, 100}));
		// One list point within tolerance is enough to stop sending, and an empty list allows it.
		assertFalse(new Point(new double[] {1, 1}).doSendPoint(list, 0.01));
		assertTrue(new Point(new double[] {5, 5}).doSendPoint(list, 0.01));
		assertTrue(new Point(new double[] {5, 5}).doSendPoint(new Vector<Point>(), 0.01));
	}

	@Test
	public void listFindsSimilarPointOnly() {
		ListOfPoints list = new ListOfPoints(2);
		list.add(new Point(new double[] {1, 0}));
		// A gap of 0.05 is within tolerance 0.1, but a gap of 1.0 is not.
		assertTrue(list.containsSimilarTo(new Point(new double[] {1.05, 0}), 0.1));
		assertFalse(list.containsSimilarTo(new Point(new double[] {2, 0}), 0.1));
	}
}
