/*
 * Unit tests pin down the geometric rules of Circle and the list operations of ListOfCircles, all
 * on two-dimensional circles built by a shared helper. Each test builds its own fixtures, so the
 * tests share no state and can run in any order. The assertSame checks make sure list operations
 * keep the original Circle objects at the expected positions.
 */
package norteto.edu.sabanciuniv.algopt.mango.optimization.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CircleTest {

	private static Circle circle(double x, double y, double r) {
		return new Circle(new Point(new double[] {x, y}), r);
	}

	@Test
	public void boundaryPointIsInCircle() {
		Circle c = circle(0, 0, 5);
		// (3,4) lies exactly 5 from the origin, so a point on the boundary counts as inside, while
		// raising y to 4.1 puts it outside.
		assertTrue(c.isPointInCircle(new Point(new double[] {3, 4})));
		assertFalse(c.isPointInCircle(new Point(new double[] {3, 4.1})));
	}

	@Test
	public void similarNeedsSameCenterAndRadius() {
		// A centre shift of 1e-8 still counts as similar, so the comparison allows a small
		// tolerance, but a change in radius or a unit shift of the centre does not.
		assertTrue(circle(1, 1, 2).isSimilar(circle(1, 1 + 1e-8, 2)));
		assertFalse(circle(1, 1, 2).isSimilar(circle(1, 1, 2.1)));
		assertFalse(circle(1, 1, 2).isSimilar(circle(1, 2, 2)));
	}

	@Test
	public void coversCircleThatFitsInside() {
		// Centre offset 2 plus radius 3 equals the outer radius 5, so a circle touching from
		// inside is still covered; offset 2.1 gives 5.1 and fails.
		assertTrue(circle(0, 0, 5).doesCover(circle(2, 0, 3)));
		assertFalse(circle(0, 0, 5).doesCover(circle(2.1, 0, 3)));
	}

	@Test
	public void updateCoveredCirclesRemovesCoveredOnes() {
		ListOfCircles list = new ListOfCircles(3);
		Circle kept = circle(3, 0, 1);
		list.add(circle(1, 0, 2));
		list.add(kept);
		list.add(circle(0, 0, 1));
		// Radius 3 covers (1,0,2), since 1+2=3, and (0,0,1), but not (3,0,1), since 3+1=4.
		list.updateCoveredCircles(circle(0, 0, 3), 0.0);
		assertEquals(1, list.getCurrentSize());
		assertSame(kept, list.getCircles().elementAt(0));
	}

	@Test
	public void removeCoveredCirclesKeepsSimilarOnes() {
		ListOfCircles list = new ListOfCircles(3);
		Circle cover = circle(0, 0, 5);
		Circle outside = circle(10, 0, 1);
		list.add(cover);
		list.add(circle(1, 0, 1));
		list.add(outside);
		// The stored circle similar to the argument survives, the small circle inside it is
		// removed, and the survivors keep their order.
		list.removeCoveredCircles(circle(0, 0, 5));
		assertEquals(2, list.getCurrentSize());
		assertSame(cover, list.getCircles().elementAt(0));
		assertSame(outside, list.getCircles().elementAt(1));
	}

	@Test
	public void differentCirclesOneWayOrBothWays() {
		ListOfCircles mine = new ListOfCircles(2);
		mine.add(circle(0, 0, 1));
		mine.add(circle(5, 5, 1));
		ListOfCircles other = new ListOfCircles(2);
		Circle onlyOther = circle(9, 9, 1);
		other.add(circle(0, 0, 1));
		other.add(onlyOther);

		ListOfCircles post = mine.getDifferentCircles(other, true);
		assertEquals(1, post.getCurrentSize());
		assertSame(onlyOther, post.getCircles().elementAt(0));

		// With false, the result also holds the circle found only in mine, (5,5,1), which the test
		// expects at index 1.
		ListOfCircles both = mine.getDifferentCircles(other, false);
		assertEquals(2, both.getCurrentSize());
		assertSame(mine.getCircles().elementAt(1), both.getCircles().elementAt(1));
	}

	@Test
	public void containsPointMatchesCenters() {
		ListOfCircles list = new ListOfCircles(1);
		list.add(circle(1, 2, 3));
		// (1,2.5) lies inside the radius-3 circle yet is rejected, so only centres are matched.
		assertTrue(list.containsPoint(new Point(new double[] {1, 2})));
		assertFalse(list.containsPoint(new Point(new double[] {1, 2.5})));
	}
}
