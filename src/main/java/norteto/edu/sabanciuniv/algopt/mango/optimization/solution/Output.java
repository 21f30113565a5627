/*
 * Plain mutable holder for a run's results: a PointSolution plus several int counters and one
 * double value, each read and written only through its getter and setter, with no checks or
 * derived values.
 */
package norteto.edu.sabanciuniv.algopt.mango.optimization.solution;

public class Output {
	
	private PointSolution pointSol;
	private int itAtTerm;
	private double bestVal;
	private int funcVal;
	private int gradEval;
	private int terminationFlag;

	/**
	 * Sets nothing, so the numeric fields stay at zero and pointSol stays null until their setters
	 * are called.
	 */
	public Output() {
		super();
	}

	public int getTerminationFlag() {
		return terminationFlag;
	}

	public void setTerminationFlag(int terminationFlag) {
		this.terminationFlag = terminationFlag;
	}

	public int getGradEval() {
		return gradEval;
	}

	public void setGradEval(int gradEval) {
		this.gradEval = gradEval;
	}

	public int getFuncVal() {
		return funcVal;
	}

	public void setFuncVal(int funcVal) {
		this.funcVal = funcVal;
	}

	public double getBestVal() {
		return bestVal;
	}

	public void setBestVal(double bestVal) {
		this.bestVal = bestVal;
	}

	public int getItAtTerm() {
		return itAtTerm;
	}

	public void setItAtTerm(int itAtTerm) {
		this.itAtTerm = itAtTerm;
	}

	public PointSolution getPointSol() {
		return pointSol;
	}

	public void setPointSol(PointSolution pointSol) {
		this.pointSol = pointSol;
	}
}
