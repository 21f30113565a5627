package norteto.edu.sabanciuniv.algopt.mango.optimization.problem;

import java.io.Serializable;

import norteto.edu.sabanciuniv.algopt.mango.optimization.util.Point;

/**
 * The Problem class is the base class for all the optimization problems. Each
 * specific problem should extend this base class and provide implementation for
 * the required methods.
 */
public class Problem implements Serializable {
    
    /** A character (L) used for indicating that the objective function type is linear. */
    public static final char LINEAR = 'L';
    
    /** A character (Q) used for indicating that the objective function type is quadratic. */
    public static final char QUADRATIC = 'Q';
    
    /** A character (O) used for indicating that the objective function type is other. */
    public static final char OTHER = 'O';
    
    /** The name of the problem. */
    private String name;
    
    /** The dimension of the problem. */
    private int dimension;
    
    /** The objective function type. */
    private char objectiveFunctionType;
    
    /** The upper bounds of the variables. */
    private double[] upperBounds;
    
    /** The lower bounds of the variables. */
    private double[] lowerBounds;
    
    /** The number of inequality constraints of the problem. */
    private int numberOfInequalityConstraints;
    
    /** The type of the constraints. It can be Problem#LINEAR, Problem#QUADRATIC or Problem#OTHER. */
    private char typeOfConstraints;
    
	/** Initial points for the problem. */
	private Point[] initialPoints;
	
	/** Whether the problem is first order differentiable. */
	private boolean firstOrderDifferentiability;
	
	 /** Whether the problem is second order differentiable. */
	private boolean secondOrderDifferentiability;
	
	/**
	 * Creates a problem with the given name and dimension. The name is required 
	 * while creating the object to be able to differentiate the problems from each 
	 * other inside the system during the studies made on the system. The constructor 
	 * sets the other fields of the class to their default values. Users can make 
	 * modifications to the other fields by using their setter/mutator methods provided 
	 * by the Problem class. 
	 * @param name The name of the problem.
	 * @param dimension The dimension (number of variables) of the problem. 
	 */
    public Problem(String name, int dimension) {
        // Nothing checks the name for null.
        this.name = name;
        this.dimension = dimension;
        
        // Both type fields default to OTHER, and with zero constraints the constraint type is only
        // a placeholder.
        this.objectiveFunctionType = OTHER;
        this.numberOfInequalityConstraints = 0;
        this.typeOfConstraints = OTHER;
        // By default the objective counts as first-order differentiable but not second-order,
        // although the base gradient method returns null.
        this.firstOrderDifferentiability = true;
        this.secondOrderDifferentiability = false;
        
        // Every bound starts unbounded, so each variable ranges over (-infinity, +infinity). Zero
        // gives empty arrays. A negative dimension throws NegativeArraySizeException here.
        this.upperBounds = new double[dimension];
        for (int i=0;i<dimension;i++) {
        	this.upperBounds[i] = Double.POSITIVE_INFINITY;
        }
        this.lowerBounds = new double[dimension];
        for (int i=0;i<dimension;i++) {
        	this.lowerBounds[i] = Double.NEGATIVE_INFINITY;
        }
        // Exactly one initial point, built from the dimension. getInitialPoints therefore returns
        // a one-element array until setInitialPoints replaces it.
        this.initialPoints = new Point[] {new Point(dimension)};
    }
    
    /**
     * Creates a problem with the given name and dimension and static features of the 
     * problem are assigned to the corresponding fields of the object.
     * @param name The name of the problem.
     * @param dimension The dimension (number of variables) of the problem.
     * @param objectiveFunctionType The type of the objective function. It can be 
     * Problem#LINEAR, Problem#QUADRATIC or Problem#OTHER.
     * @param upperBounds Upper bounds of the variables.
     * @param lowerBounds Lower bounds of the variables.
     * @param numberOfInequalityConstraints Number of inequality constraints defined 
     * for the problem.
     * @param typeOfConstraints Type of the constraints. It can be Problem#LINEAR, 
     * Problem#QUADRATIC or Problem#OTHER.
     * @param initialPoints If the optimization algorithm to be used for solving 
     * the problem needs any initial point then assign them to this array. The 
     * frameworks can select one or more of them as initial point for the algorithm.
     * @param firstOrderDifferentiability If the objective function of the problem is first 
     * order differentiable then set the value of this parameter as <code>true</code>. 
     * @param secondOrderDifferentiability If the objective function of the problem is second 
     * order differentiable then set the value of this parameter as <code>true</code>.
     */
    public Problem(String name, int dimension, char objectiveFunctionType, double[] upperBounds, double[] lowerBounds, 
    		int numberOfInequalityConstraints, char typeOfConstraints, Point[] initialPoints,
    		boolean firstOrderDifferentiability, boolean secondOrderDifferentiability) {
        // Arrays are kept by reference, not copied. Nothing checks that their lengths match
        // dimension, that the type characters are 'L', 'Q' or 'O', or that the constraint count is
        // non-negative.
        this.name = name;
        this.dimension = dimension;
        this.objectiveFunctionType = objectiveFunctionType;
        this.upperBounds = upperBounds;
        this.lowerBounds = lowerBounds;
        this.numberOfInequalityConstraints = numberOfInequalityConstraints;
        this.typeOfConstraints = typeOfConstraints;
        this.initialPoints = initialPoints;
        this.firstOrderDifferentiability = firstOrderDifferentiability;
        this.secondOrderDifferentiability = secondOrderDifferentiability;
    }

    /**
     * @return The name of the problem.
     */
	public String getName() {
		return name;
	}

	/**
	 * @return The dimension of the problem (number of variables).
	 */
	public int getDimension() {
		return dimension;
	}

	/**
	 * Sets the dimension of the problem. With this change, lowerBounds and upperBounds 
	 * are set to null because their dimensions should now be changed. Please assign 
	 * correct values to those two arrays by using the setter methods of lowerBounds and 
	 * upperBounds fields of the Problem class. 
	 * @param dimension The dimension (number of variables) of the problem.
	 */
	public void setDimension(int dimension) {
		// Only the bounds are cleared. The initial points keep whatever length they had. Until
		// both setters are called again, the bound getters return null.
		this.dimension = dimension;
		this.upperBounds = null;
		this.lowerBounds = null;
	}

	/**
	 * If the objective function of the problem is first order differentiable then 
	 * set the value of this parameter as <code>true</code>. 
	 * @param firstOrderDifferentiability The value to be assigned to the 
	 * firstOrderDifferentiability field of the class.
	 */
	public void setFirstOrderDifferentiability(boolean firstOrderDifferentiability) {
		this.firstOrderDifferentiability = firstOrderDifferentiability;
	}

	/**
	 * If the optimization algorithm to be used for solving the problem needs any 
	 * initial point then assign them to this array. The frameworks can select one or 
	 * more of them as initial point for the algorithm.
	 * @param initialPoints The initialPoints to set
	 */
	public void setInitialPoints(Point[] initialPoints) {
		// The array is kept by reference, and null or an empty array is accepted.
		this.initialPoints = initialPoints;
	}

	/**
	 * Assigns the lower bounds provided in the <code>lowerBounds</code> parameter
	 * to the lowerBounds field of the Problem object.
	 * @param lowerBounds the array holding the lower bounds of the variables.
	 */
	public void setLowerBounds(double[] lowerBounds) {
		// Stored by reference, so later writes to the caller's array change this problem's bounds.
		// The length is not checked against dimension.
		this.lowerBounds = lowerBounds;
	}

	/**
	 * Sets the number of inequality constraints of the problem.
	 * @param numberOfInequalityConstraints the number of inequality constraint to 
	 * be set.
	 */
	public void setNumberOfInequalityConstraints(int numberOfInequalityConstraints) {
		// Accepted as given, including negative values. Nothing links it to
		// inequalityConstraintsFunction.
		this.numberOfInequalityConstraints = numberOfInequalityConstraints;
	}

	/**
	 * Specifies the objective function type of the problem. The allowed candidates 
	 * are provided as field values of the class: <code>Problem.LINEAR</code>,
	 * <code>Problem.QUADRATIC</code>, <code>Problem.OTHER</code>
	 * @param objectiveFunctionType the objective function type that characterizes the 
	 * given problem.
	 */
	public void setObjectiveFunctionType(char objectiveFunctionType) {
		// Any char is accepted, not just 'L', 'Q' or 'O'.
		this.objectiveFunctionType = objectiveFunctionType;
	}

	/**
	 * If the objective function of the problem is second order differentiable then 
	 * set the value of this parameter as <code>true</code>. 
	 * @param secondOrderDifferentiability the secondOrderDifferentiability to set
	 */
	public void setSecondOrderDifferentiability(boolean secondOrderDifferentiability) {
		this.secondOrderDifferentiability = secondOrderDifferentiability;
	}

	/**
	 * Specifies the type of the constraints of the problem. The allowed candidates 
	 * are provided as field values of the class: <code>Problem.LINEAR</code>,
	 * <code>Problem.QUADRATIC</code>, <code>Problem.OTHER</code>
	 * @param typeOfConstraints the type of constraints to be set
	 */
	public void setTypeOfConstraints(char typeOfConstraints) {
		// Any char is accepted, not just 'L', 'Q' or 'O'.
		this.typeOfConstraints = typeOfConstraints;
	}

	/**
	 * Assigns the upper bounds of variables provided in the 
	 * <code>upperBounds</code> parameter to the upperBounds field 
	 * of the Problem object.
	 * @param upperBounds upper bounds to be assigned.
	 */
	public void setUpperBounds(double[] upperBounds) {
		// Stored by reference, with the same sharing and length rules as setLowerBounds.
		this.upperBounds = upperBounds;
	}

	/**
	 * @return an array holding the initial points of the problem.
	 */
	public Point[] getInitialPoints() {
		// Returns the internal array itself, so changing an element changes the problem.
		return initialPoints;
	}

	/**
	 * @return an array holding the lower bounds of the variables.
	 */
	public double[] getLowerBounds() {
		// Returns the internal array, or null after setDimension. Writes through it change the
		// problem.
		return lowerBounds;
	}

	/**
	 * @return the number of the inequality constraints defined for the problem.
	 */
	public int getNumberOfInequalityConstraints() {
		return numberOfInequalityConstraints;
	}

	/**
	 * @return the type of the objective function.
	 */
	public char getObjectiveFunctionType() {
		return objectiveFunctionType;
	}

	/**
	 * @return the type of the constraints.
	 */
	public char getTypeOfConstraints() {
		return typeOfConstraints;
	}

	/**
	 * @return an array holding the upper bounds of the variables.
	 */
	public double[] getUpperBounds() {
		// Returns the internal array, or null after setDimension. Writes through it change the
		// problem.
		return upperBounds;
	}

	/**
	 * Check whether the objective function is first order differentiable.
	 * @return <code>true</code> if the objective function is first order 
	 * differentiable. Otherwise returns <code>false</code>. 
	 */
	public boolean isFirstOrderDifferentiable() {
		return firstOrderDifferentiability;
	}

	/**
	 * Check whether the objective function is second order differentiable. 
	 * @return <code>true</code> if the objective function is second order 
	 * differentiable. Otherwise returns <code>false</code>.
	 */
	public boolean isSecondOrderDifferentiable() {
		return secondOrderDifferentiability;
	}

	/**
	 * Define the objective function of the problem. 
	 * @param point the point at which the objective function to be evaluated.
	 * @return the value of the objective function at the given <code>point</code>.
	 */
	public double objectiveFunction(Point point) {
		// The base version gives 0 at every point, so without an override every point looks
		// equally good.
		return 0;
	}
	
	/**
	 * Define the gradient of the objective function of the problem.
	 * @param point the point at which the objective function gradient to be evaluated.
	 * @return an array holding the value of the gradient of the objective function at the
	 * given <code>point</code>.
	 */
	public double[] objectiveFunctionGradient(Point point) {
		// The base version returns null even when isFirstOrderDifferentiable is true. Callers must
		// handle null when a subclass does not override it.
		return null;
	}
	
	/**
	 * Define the Hessian of the objective function of the problem.
	 * @param point the point at which the objective function Hessian to be evaluated.
	 * @return a two dimensional array holding the value of the Hessian of the objective 
	 * function at the given <code>point</code>.
	 */
	public double[][] objectiveFunctionHessian(Point point) {
		// The base version returns null, whatever isSecondOrderDifferentiable reports.
		return null;
	}

	/**
	 * Define the gradients of the inequality constraints of the problem.
	 * @param point the point at which the inequality constraints gradients to be evaluated.
	 * @return a two dimensional array holding the value of the gradients of 
	 * the inequality constraints at the given <code>point</code>.
	 */
	public double[][] constraintGradients(Point point) {
		// The base version returns null. The row layout of the result is left to the overriding
		// subclass.
		return null;
	}

	/**
	 * Define the inequality constraints of the problem.
	 * @param point the point at which the inequality constraints to be evaluated.
	 * @return an array holding the value of the inequality constraints at the given 
	 * <code>point</code>.
	 */
	public double[] inequalityConstraintsFunction(Point point) {
		// The base version returns null regardless of numberOfInequalityConstraints, so a non-zero
		// count alone does not make constraints available.
		return null;
	}
}
