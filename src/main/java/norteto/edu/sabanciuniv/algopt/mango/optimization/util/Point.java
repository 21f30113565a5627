package norteto.edu.sabanciuniv.algopt.mango.optimization.util;

import java.io.Serializable;
import java.util.Vector;

import org.netlib.blas.Dnrm2;

/**
 * This class represents a point given by its coordinates
 */
public class Point implements Serializable {

	private Vector<Double> coordinates; // coordinates of the point

    /**
     * creates a point whose coordinates are <i>c</i>
     * @param c
     */
    public Point(Vector<Double> c) {
        // Keeps the given vector itself, so later changes to c show up in this point.
        super();
        this.coordinates=c;
    }

    /**
     * creates a point whose coordinates are <i>values</i>
     * @param values
     */
    public Point(double[] values) {
        this.coordinates=new Vector<Double>(values.length);
        for (int i = 0; i < values.length; i++) {
            // Copies each value, so later changes to the array do not affect the point.
            this.coordinates.add(Double.valueOf(values[i]));
        }
    }

    /**
     * creates the origin of the given dimension
     * @param dimension
     */
    public Point(int dimension) {
        this(new double[dimension]);
    }

    /**
     * creates a point whose coordinates are the same as <i>p</i>.
     * @param p
     */
    public Point(Point p) {
    	Vector<Double> pCoord = p.getCoordinates();
    	Vector<Double> coord = new Vector<Double>(p.size());
    	for(int i = 0; i < p.size(); i++) {
    		// Builds a new vector, so this point and p never share coordinate storage.
    		coord.add(Double.valueOf((pCoord.elementAt(i)).doubleValue()));
    	}
    	this.coordinates = coord;
    }

    /**
     * Returns the distance (Euclidian) between this point and <i>p</i>.
     * @param p
     * @return distance
     */
    public double distance(Point p) {
        double sum = 0.0;
        // Loops over this point's dimension, so p needs at least as many coordinates.
        for (int i = 0; i < this.getCoordinates().size(); i++) {
            double diff = this.getCoordinates().elementAt(i) - p.getCoordinates().elementAt(i);
            sum += diff * diff;
        }
        double distance=Math.sqrt(sum);
        return distance;
    }

    /** Returns the coordinates of this point
     *
     * @return coordinates of this pont
     */
    public Vector<Double> getCoordinates() {
        return coordinates;
    }

    /**
     * Sets the coordinates of the point.
     * @param coordinates
     */
    public void setCoordinates(Vector<Double> coordinates) {
        this.coordinates = coordinates;
    }


    /**
     * Checks whether this is a similar point to p within the specified tolerance
     * @param p
     * @param tolerance
     * @return true if similar
     */
    public boolean isSimilar(Point p, Double tolerance) {
        double[] hlp = new double[this.getCoordinates().size()];
        boolean similar = true;
        double distance=0.0;
        for (int i = 0; i < hlp.length; i++) {
            hlp[i] = (this.getCoordinates().elementAt(i) - p.getCoordinates().elementAt(i));

        }
        distance = Dnrm2.dnrm2(hlp.length, hlp, 0, 1);
        // The bound is inclusive; with tolerance 0 only a zero distance matches, which equals
        // relies on.
        if (distance <= tolerance) {
            return similar;
        } else {
            return !similar;
        }
    }

    /**
     * This method checks if there is the point (or a similar point) is in the
     * list.
     * @param list
     * @param tolerance
     * @return true if the point is not in the list.
     */
    public boolean doSendPoint(Vector<Point> list, double tolerance) {
        boolean doSend=true;
        for (int i = 0; i < list.size(); i++) {
            Point p = (list.elementAt(i));
            // Stops at the first list point within tolerance; an empty list gives true.
            if (this.distance(p) <= tolerance) {
                doSend=false;
                return doSend;
            }
        }
        return doSend;
    }
    public void empty(){
    	this.coordinates.removeAllElements();
    }
    
    public int size(){
    	return this.coordinates.size();
    }
    
    /**
     * Overwrites the coordinate at index with setElementAt; the size never changes, and index must
     * be below size.
     */
    public void add(int index, Double value){
    	this.coordinates.setElementAt(value, index);
    }
    public Double elementAt(int index){
    	return this.coordinates.elementAt(index);
    }
    
	@Override
	public boolean equals(Object p) {
		// Uses isSimilar with zero tolerance, so only points whose coordinate difference has norm
		// 0 are equal.
		Point pnt = (Point)p;
		if ((this.isSimilar(pnt, 0.0)))
		return true;
		else
		return false;
	}
	
	@Override
	public int hashCode(){
		return this.coordinates.hashCode();
	}
	
	@Override
	public String toString(){
		String str="[";
		for(int i = 0; i < this.coordinates.size()-1; i++){
			str = str.concat(coordinates.elementAt(i).toString())+" ";
		}
		// The last coordinate is added after the loop so there is no trailing space, e.g. [1.0
		// 2.0]; at least one coordinate is required.
		str = str.concat(coordinates.elementAt(this.coordinates.size()-1).toString())+"]";
		return str;
	}

}
