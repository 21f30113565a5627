package norteto.edu.sabanciuniv.algopt.mango.optimization.util;

/**
 * Numeric helpers shared by the geometry classes.
 */
public class Tool {

	/**
	 * Checks whether two values are equal within the given tolerance.
	 * 
	 * @param a
	 * @param b
	 * @param tolerance
	 * @return true if |a - b| is at most <i>tolerance</i>
	 */
	public static boolean doubleEquals(double a, double b, double tolerance) {
		return Math.abs(a - b) <= tolerance;
	}
}
