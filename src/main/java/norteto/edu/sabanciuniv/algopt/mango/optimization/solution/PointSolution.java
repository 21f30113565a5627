/*
 * Wraps a Point with optional value fields and bases equality, hashing and text on that point
 * alone, so two solutions at the same coordinates compare equal whatever their stored values.
 */
package norteto.edu.sabanciuniv.algopt.mango.optimization.solution;

import java.util.Vector;

import norteto.edu.sabanciuniv.algopt.mango.optimization.util.Point;

public class PointSolution extends Solution {
	private Point point;
	private Double fVal;
	private Vector gVal;
	private Double gNorm;
	
	public PointSolution(Point p, Double fVal, Vector gVal, Double gNorm) {
		super();
		this.point = p;
		this.fVal = fVal;
		this.gVal = gVal;
		this.gNorm = gNorm;	
	}
	
	/**
	 * Leaves fVal, gVal and gNorm null, so callers must set them before relying on their getters.
	 */
	public PointSolution(Point p) {
		super();
		this.point = p;
	}
	
	public Double getfVal() {
		return fVal;
	}
	
	public Double getgNorm() {
		return gNorm;
	}
	
	public Vector getgVal() {
		return gVal;
	}
	
	public void setfVal(Double fVal) {
		this.fVal = fVal;
	}
	
	public void setgNorm(Double gNorm) {
		this.gNorm = gNorm;
	}
	
	public void setgVal(Vector gVal) {
		this.gVal = gVal;
	}

	public Point getPoint() {
		return point;
	}

	public void setPoint(Point point) {
		this.point = point;
	}
	
	/**
	 * Accepts either another PointSolution or a bare Point and compares only coordinates; a null
	 * point field makes this throw NullPointerException.
	 */
	public boolean equals(Object obj)  {
		if (obj instanceof PointSolution) {
		PointSolution sol = (PointSolution) obj;
		if(this.point.equals(sol.getPoint()))
			return true;
		else
			return false;
		} else if (obj instanceof Point) {
			// A Point is compared directly with the stored point; anything else is not equal.
			Point p = (Point) obj;
			if (this.point.equals(p))
				return true;
			else 
				return false;
		}
		return false;
	}
	
	
	/**
	 * Derived from the point alone so equal solutions hash alike.
	 */
	public int hashCode() {
		return this.point.hashCode();
	}
	
	public String toString() {
		return point.toString();
		
	}

}
