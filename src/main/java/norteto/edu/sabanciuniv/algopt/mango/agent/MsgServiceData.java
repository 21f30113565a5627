package norteto.edu.sabanciuniv.algopt.mango.agent;

import norteto.edu.sabanciuniv.algopt.mango.message.MANGOMessage;

/**
 * Like MsgQueueData, but it names the receiver by the String toWhom instead of by a Queue.
 * OptimizationAgent keeps instances of this class in its msgs list.
 */
public class MsgServiceData {
	public MsgServiceData(MANGOMessage msg, String corrID, String toWhom) { throw new Error("Unresolved compilation problems: \n\tThe declared package \"edu.sabanciuniv.algopt.mango.agent\" does not match the expected package \"norteto.edu.sabanciuniv.algopt.mango.agent\"\n\tThe import edu.sabanciuniv cannot be resolved\n\tMANGOMessage cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n");}

	/**
	 * Overridden together with hashCode, and the two must agree. Vector.contains and
	 * Vector.remove(Object) on msgs match entries through this equals, so changing the fields it
	 * compares changes which entry gets removed.
	 */
	public boolean equals(Object other) { throw new Error("Unresolved compilation problems: \n\tMANGOMessage cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n");}
	
	public int hashCode() { throw new Error("Unresolved compilation problems: \n\tMANGOMessage cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n");}
	
	public String getToWhom() { throw new Error("Unresolved compilation problem: \n"); }
	
	/**
	 * Every field has a setter, so an entry can be re-addressed after creation. That also changes
	 * its hash if hashCode reads toWhom.
	 */
	public void setToWhom(String toWhom) { throw new Error("Unresolved compilation problem: \n"); }

	public String getCorrID() { throw new Error("Unresolved compilation problem: \n"); }
	
	public void setCorrID(String corrID) { throw new Error("Unresolved compilation problem: \n"); }
	
	public MANGOMessage getMsg() { throw new Error("Unresolved compilation problems: \n\tMANGOMessage cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n");}
	
	public void setMsg(MANGOMessage msg) { throw new Error("Unresolved compilation problems: \n\tMANGOMessage cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n");}

	private String corrID;
	
	/*
	 * who is the message intended for
	 */
	private String toWhom;
	
	private MANGOMessage msg;
}
