package norteto.edu.sabanciuniv.algopt.mango.optimization.util;

/**
 * Constants shared by the geometry classes.
 */
public class Parameters {

	/** Tolerance used when comparing circles. */
	public static final double TOLERANCE_VALUE = 1.0E-6;
}
