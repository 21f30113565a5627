/*
 * Checks that a Problem of dimension 3 gives a first initial point of size 3 whose ShiftedSphere
 * value is 3.0. That is the value at the origin, where each coordinate adds (0 - 1)^2 = 1.
 */
package norteto.edu.sabanciuniv.algopt.mango.optimization.problem;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import norteto.edu.sabanciuniv.algopt.mango.optimization.util.Point;

public class ProblemTest {

	/** Sum of (x_i - 1)^2: 3 at the origin of dimension 3. */
	static class ShiftedSphere extends Problem {
		ShiftedSphere(int dimension) {
			super("shifted sphere", dimension);
		}

		@Override
		public double objectiveFunction(Point point) {
			double sum = 0;
			for (int i = 0; i < point.size(); i++) {
				sum += (point.elementAt(i) - 1) * (point.elementAt(i) - 1);
			}
			return sum;
		}
	}

	@Test
	public void objectiveAtDefaultInitialPointIsAtTheOrigin() {
		Problem problem = new ShiftedSphere(3);
		Point start = problem.getInitialPoints()[0];
		assertEquals(3, start.size());
		assertEquals(3.0, problem.objectiveFunction(start), 0.0);
	}
}
