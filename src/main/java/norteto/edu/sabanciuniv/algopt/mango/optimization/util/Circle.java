package norteto.edu.sabanciuniv.algopt.mango.optimization.util;

import java.io.Serializable;

import org.netlib.blas.Dnrm2;

/**
 * <b>Circle</b> is a class for the circles in n-dimensional decision space. A circle is
 * represented by an n-dimensional center point and a radius.
 */
public class Circle implements Serializable {

	private Point center; // center point
	private double radius; // radius

	/**
	 * Creates a circle centered at <i>centerPoint</i> whose radius is <i>r</i>.
	 * 
	 * @param centerPoint
	 * @param r
	 */
	public Circle(Point centerPoint, double r) {
		super();
		this.center = centerPoint;
		this.radius = r;
	}

	/**
	 * Returns the center of the circle.
	 * 
	 * @return center point
	 */
	public Point getCenter() {
		return center;
	}

	/**
	 * Returns radius of the circle.
	 * 
	 * @return radius
	 */
	public double getRadius() {
		return radius;
	}

	/**
	 * Sets the center of the circle to <i>p</i>.
	 * 
	 * @param p
	 */
	public void setCenter(Point p) {
		this.center = p;
	}

	/**
	 * Sets the radius of the circle to <i>r</i>.
	 * 
	 * @param r
	 */
	public void setRadius(double r) {
		this.radius = r;
	}

	/**
	 * Check whether the point <i>p</i> is in this circle.
	 * 
	 * @param p
	 * @return true if <i>p</i> is in the circle.
	 */
	public boolean isPointInCircle(Point p) {
		// Distance equal to the radius counts as inside, so boundary points are in the circle.
		if (this.center.distance(p) <= this.radius)
			return true;
		else
			return false;
	}

	/**
	 * Check whether this circle is similar to <i>c</i> within the tolerance.
	 * 
	 * @param c
	 * @return true if the circles are similar within the tolerance.
	 */
	public boolean isSimilar(Circle c) {
		double distanceCenters;
		double[] hlpVectorCenterDistance;

		// Sized by this center, so c's center needs at least as many coordinates.
		hlpVectorCenterDistance = new double[this.center.getCoordinates().size()];
		for (int i = 0; i < this.center.getCoordinates().size(); i++)
			hlpVectorCenterDistance[i] = (this.center.elementAt(i) - c.getCenter()
					.elementAt(i));
		distanceCenters = Dnrm2.dnrm2(hlpVectorCenterDistance.length,
				hlpVectorCenterDistance, 0, 1);

		// Both the center gap and the radius difference must be within TOLERANCE_VALUE; a matching
		// center with a different radius is not similar.
		if (Tool.doubleEquals(distanceCenters, 0.0, Parameters.TOLERANCE_VALUE)
				&& Tool.doubleEquals(this.radius, c.getRadius(),
						Parameters.TOLERANCE_VALUE)) {
			return true;
		}

		return false;
	}

	/**
	 * Check if the circle <i>c</i> lies complately in this circle.
	 * 
	 * @param c the circle to be checed.
	 * @return true if <i>c</i> lies completely in this circle.
	 */
	public boolean doesCover(Circle c) {
		double distanceCenterToCenter, coveredCircleRadius,
				minimumNeededRadius1;
		double[] hlpVectorCenterDistance;

		hlpVectorCenterDistance = new double[this.center.getCoordinates().size()];
		for (int i = 0; i < this.center.getCoordinates().size(); i++)
			hlpVectorCenterDistance[i] = (this.center.elementAt(i) - c.getCenter()
					.elementAt(i));
		distanceCenterToCenter = Dnrm2.dnrm2(hlpVectorCenterDistance.length,
				hlpVectorCenterDistance, 0, 1);

		coveredCircleRadius = c.getRadius();
		// c fits when this radius minus the center distance reaches c's radius. Example: radius 5,
		// centers 2 apart, c of radius 3 gives 5 - 2 = 3, so it is covered.
		minimumNeededRadius1 = this.radius - distanceCenterToCenter;

		// The tolerance check lets a margin that falls just short through rounding still count as
		// covering.
		if (((minimumNeededRadius1 >= coveredCircleRadius) || Tool.doubleEquals(
				minimumNeededRadius1, coveredCircleRadius, Parameters.TOLERANCE_VALUE)))
		{
			return true;
		}
		return false;
	}

	/**
	 * Returns the distance between centers of the circles.
	 * 
	 * @param c
	 * @return the distance between centers of the circles.
	 */
	public double getCenterToCenterDistance(Circle c) {
		double distance;

		// Uses Point.distance rather than DNRM2, but both give the Euclidean distance.
		distance = this.center.distance(c.getCenter());
		return distance;

	}
}
