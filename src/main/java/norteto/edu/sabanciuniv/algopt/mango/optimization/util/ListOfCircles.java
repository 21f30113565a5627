package norteto.edu.sabanciuniv.algopt.mango.optimization.util;

import java.util.Vector;

/**
 * The class <b> ListOfCircles </b> represents a list of circles in the decision
 * space.
 *
 */
public class ListOfCircles {
	private Vector<Circle> circles;
	/**
	 * Only stored and returned; add never checks it, so the list can grow past it.
	 */
	private int maxSize;

	/**
	 * Creates an empty list of circles in the decision space.
	 */
	public ListOfCircles(int size) {
		super();
		this.maxSize = size;
		this.circles = new Vector<Circle>(size);
	}

	/**
	 * Creates a list of circles without allocating its storage.
	 */
	public ListOfCircles() {
		// Leaves circles null, so refresh or setCircles must run before any other method.
		super();
	}

	/**
	 * Adds a new circle to the list.
	 * 
	 * @param cir
	 */
	public void add(Circle cir) {
		this.circles.add(cir);
	}

	/**
	 * Removes the circle at position <i>index</i>.
	 * 
	 * @param index
	 */
	public void remove(int index) {
		this.circles.remove(index);
	}

	/**
	 * Removes the circle <i>cir</i> from list.
	 * 
	 * @param cir
	 */
	public void remove(Circle cir) {
		// Circle does not override equals, so only the same object is removed, never a circle with
		// equal center and radius.
		this.circles.remove(cir);
	}

	/**
	 * Removes all circles in the list
	 */
	public void empty() {
		this.circles.removeAllElements();
	}

	/**
	 * Returns the list of circles.
	 * 
	 * @return circles
	 */
	public Vector<Circle> getCircles() {
		return circles;
	}

	/**
	 * Swaps in a new empty vector instead of clearing the old one, so a vector obtained earlier
	 * from getCircles keeps its circles.
	 */
	public void refresh() {
		circles = new Vector<Circle>();
	}

	/**
	 * Sets the list of circles to <i>c</i>.
	 * 
	 * @param c
	 */
	public void setCircles(Vector<Circle> c) {
		this.circles = c;
	}

	/**
	 * Returns the maximum size that the list can have.
	 * 
	 * @return maxSize
	 */
	public int getMaxSize() {
		return maxSize;
	}

	/**
	 * Sets the maximum size that the list can have.
	 * 
	 * @param size
	 */
	public void setMaxSize(int size) {
		this.maxSize = size;
	}

	/**
	 * 
	 * @return the current size of the list
	 */
	public int getCurrentSize() {
		return this.circles.size();
	}

	public void print(String str) {
		System.out.println(str);
		for (int i = 0; i < this.circles.size(); i++) {

			System.out.println("Circle number: " + (i + 1));
			System.out.println("\tRadius: " + this.getCircles().elementAt(i).getRadius());
			System.out.println(
					"\tCenter: " + this.getCircles().elementAt(i).getCenter().toString());

		}

	}

	/**
	 * Matches on the center alone with exact Point equality; radii are ignored.
	 */
	public boolean containsPoint(Point point) {
		int i = 0;
		Vector<Circle> allCircles = this.circles;
		for (; i < allCircles.size(); i++) {
			Circle hlpCircle = allCircles.elementAt(i);
			if (hlpCircle.getCenter().equals(point))
				return true;
		}
		return false;
	}

	/**
	 * Updates the list such that the circles which are covered by <i>cover</i> are
	 * removed.
	 * 
	 * @param cover
	 */
	public void updateCoveredCircles(Circle cover, double tolerance) {
		Circle tmpCircle;
		double distance;
		// Walks backwards so removing index i does not shift circles that are still to be checked.
		for (int i = this.circles.size() - 1; i >= 0; i--) {

			tmpCircle = this.circles.elementAt(i);
			// Farthest reach of tmpCircle from cover's center. Example: centers 1 apart and radius
			// 2 give 3, so it is removed when cover's radius plus tolerance is at least 3.
			distance = cover.getCenterToCenterDistance(tmpCircle) + tmpCircle.getRadius();
			if (distance <= cover.getRadius() + tolerance) {
				this.remove(i);
			}

		}
	}

	/**
	 * 
	 * @return the list of different circles in <i>anotherList</i>. if <i> onlyPost
	 *         </i> indicates true the method returns only the circles in <i>
	 *         anotherList</i> which are not similar to any circle in this list
	 */
	public ListOfCircles getDifferentCircles(ListOfCircles anotherList, boolean onlyPost) {
		ListOfCircles diff = new ListOfCircles();
		// The no-argument constructor allocates nothing, so storage is created here before adding.
		diff.refresh();
		for (int i = 0; i < anotherList.getCurrentSize(); i++) {
			Circle tmpCircle = anotherList.getCircles().elementAt(i);
			boolean contains = false;
			for (int j = 0; j < this.getCurrentSize(); j++) {
				Circle tmpCircle2 = this.getCircles().elementAt(j);
				if (tmpCircle2.isSimilar(tmpCircle)) {
					contains = true;
					break;
				}
			}
			if (!contains)
				diff.add(tmpCircle);

		}
		// With onlyPost, only circles of anotherList with no similar circle here are returned.
		// Otherwise circles here with no match in anotherList are appended as well.
		if (onlyPost)
			return diff;
		else {
			for (int i = 0; i < this.getCurrentSize(); i++) {
				Circle tmpCircle = this.getCircles().elementAt(i);
				boolean contains = false;
				for (int j = 0; j < anotherList.getCurrentSize(); j++) {
					Circle tmpCircle2 = anotherList.getCircles().elementAt(j);
					if (tmpCircle2.isSimilar(tmpCircle)) {
						contains = true;
						break;
					}
				}
				if (!contains)
					diff.add(tmpCircle);

			}
			return diff;
		}
	}

	/**
	 * Collects first and removes afterwards so the index scan stays valid. Circles similar to cir,
	 * including cir itself, are kept.
	 */
	public void removeCoveredCircles(Circle cir) {
		Vector<Circle> del = new Vector<Circle>();
		for (int i = 0; i < this.circles.size(); i++) {

			Circle tmpCircle = circles.elementAt(i);
			if (cir.doesCover(tmpCircle) && !cir.isSimilar(tmpCircle)) {
				del.add(tmpCircle);
			}
		}
		for (int i = 0; i < del.size(); i++)
			this.circles.remove(del.elementAt(i));

	}

	/**
	 * Circle compares by identity, so equal lists need the same maxSize and the same Circle
	 * objects in the same order.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof ListOfCircles) {
			ListOfCircles circles = (ListOfCircles) obj;
			if (this.maxSize == circles.getMaxSize())
				if (this.getCircles().equals(circles.getCircles()))
					return true;
		}
		return false;
	}

	public int hashCode() {
		// Built from the same two fields equals compares, so equal lists hash alike.
		return this.circles.hashCode() + this.maxSize * 31;
	}

}
