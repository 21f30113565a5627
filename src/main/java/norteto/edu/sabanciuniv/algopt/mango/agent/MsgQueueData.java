package norteto.edu.sabanciuniv.algopt.mango.agent;

import javax.jms.Queue;

import norteto.edu.sabanciuniv.algopt.mango.message.MANGOMessage;

/**
 * Pairs one message and its corrID with the Queue that is to receive it. OptimizationAgent keeps
 * instances of this class in its msgs2 list.
 */
public class MsgQueueData {
	public MsgQueueData(MANGOMessage msg, String corrID, Queue receiver) { throw new Error("Unresolved compilation problems: \n\tThe declared package \"edu.sabanciuniv.algopt.mango.agent\" does not match the expected package \"norteto.edu.sabanciuniv.algopt.mango.agent\"\n\tThe import edu.sabanciuniv cannot be resolved\n\tThe import javax.jms cannot be resolved\n\tMANGOMessage cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tQueue cannot be resolved to a type\n");}
	
	/**
	 * equals and hashCode are overridden as a pair and must stay consistent: objects that are
	 * equal must return the same hash. Vector.contains and Vector.remove(Object) on msgs2 find
	 * entries through this equals.
	 */
	public boolean equals(Object other) { throw new Error("Unresolved compilation problems: \n\tMANGOMessage cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tQueue cannot be resolved to a type\n");}
	
	public int hashCode() { throw new Error("Unresolved compilation problems: \n\tMANGOMessage cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tQueue cannot be resolved to a type\n");}
	
	/**
	 * All three fields have public setters, so instances are mutable. Changing a field that equals
	 * or hashCode reads while the instance sits in a hash-based collection makes it unreachable
	 * there.
	 */
	public void setCorrID(String corrID) {
		throw new Error("Unresolved compilation problem: \n");
	}

	public void setMsg(MANGOMessage msg) { throw new Error("Unresolved compilation problems: \n\tMANGOMessage cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n");	}

	public void setReceiver(Queue receiver) { throw new Error("Unresolved compilation problems: \n\tQueue cannot be resolved to a type\n\tQueue cannot be resolved to a type\n");}

	public String getCorrID() { throw new Error("Unresolved compilation problem: \n"); }
	
	public MANGOMessage getMsg() { throw new Error("Unresolved compilation problems: \n\tMANGOMessage cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n");}

	public Queue getReceiver() { throw new Error("Unresolved compilation problems: \n\tQueue cannot be resolved to a type\n\tQueue cannot be resolved to a type\n");}

	private String corrID;
	
	private MANGOMessage msg;
	
	private Queue receiver;
}
