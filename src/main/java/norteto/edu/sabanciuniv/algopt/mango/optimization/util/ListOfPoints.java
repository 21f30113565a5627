package norteto.edu.sabanciuniv.algopt.mango.optimization.util;

import java.util.Vector;

/**
 * This class represents the list of points
 */
public class ListOfPoints {
    private Vector<Point> points;   // list of points
    /**
     * Not enforced; add never compares the size with it.
     */
    private int maxSize;            // maximum size of the list

    /**
     * Creates an empty list of points
     */
    public ListOfPoints(int size) {
        super();
        this.maxSize=size;
        this.points = new Vector<Point>(size);

    }
    /**
     * Leaves points null, so setPoints must run before any other method.
     */
    public ListOfPoints(){
    	super();
    }

    /**
     *
     * @return maximum size of the list
     */
    public int getMaxSize() {
        return maxSize;
    }

    /**
     * Sets the maximum size of this list
     * @param maxSize
     */
    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     *
     * @return list of points
     */
    public Vector<Point> getPoints() {
        return points;
    }

    /**
     * Sets the list of points
     * @param points
     */
    public void setPoints(Vector<Point> points) {
        this.points = points;
    }

    /**
     * Adds a new point to the list
     * @param p
     */
    public void add(Point p){
        this.points.add(p);
    }
    /**
     * Removes the point in the specified index
     * @param index
     */
    public void remove(int index){
        this.points.remove(index);
    }
    /**
     * removes the specified point from list
     * @param p
     */
    public void remove(Point p){
        // Removes only the first point with exactly the same coordinates, since Point.equals uses
        // zero tolerance.
        this.points.remove(p);
    }

    /**
     * removes all points from list
     */
    public void empty(){
        this.points.removeAllElements();
    }

    /**
     * check if the list contains a point similar to p within given tolerance
     * @param p
     * @param tolerance
     * @return true if such a point is in the list
     */
    public boolean containsSimilarTo(Point p, double tolerance){
        boolean contains=false;
        // Linear scan that stops at the first match; an empty list gives false.
        for (int i = 0; i < this.points.size(); i++) {
            Point hlpPoint=this.points.elementAt(i);
            if(hlpPoint.isSimilar(p, tolerance)){
                contains=true;
                break;
            }
        }
        return contains;
    }

    /**
     *
     * @return true if the list is empty.
     */
    public boolean isEmpty(){
        return this.points.isEmpty();
    }
    
    public int size(){
    	return this.points.size();
    }
    
    public Point elementAt(int index){
    	return this.points.elementAt(index);
    }
    
    /**
     * Replaces an existing entry only; index must be below the current size.
     */
    public void setPointAt(int index, Point p){
    	this.points.setElementAt(p, index);
    }
}
