/*
 * Mutable value object pairing a message and its correlation id with the JMS queue it should go
 * to; OptimizationAgent keeps a vector of these. Equality and hash use all three fields, with
 * nulls compared safely.
 */
package norteto.edu.sabanciuniv.algopt.mango.agent;

import java.util.Objects;

import javax.jms.Queue;

import norteto.edu.sabanciuniv.algopt.mango.message.MANGOMessage;

public class MsgQueueData {
	public MsgQueueData(MANGOMessage msg, String corrID, Queue receiver) {
		this.msg = msg;
		this.corrID = corrID;
		this.receiver = receiver;
	}
	
	/**
	 * Changing a field after storing the object in a hash-based collection breaks its lookup,
	 * since the hash depends on every field.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof MsgQueueData)) {
			return false;
		}
		MsgQueueData data = (MsgQueueData) other;
		return Objects.equals(msg, data.msg) && Objects.equals(corrID, data.corrID)
				&& Objects.equals(receiver, data.receiver);
	}
	
	public int hashCode() {
		return Objects.hash(msg, corrID, receiver);
	}
	
	public void setCorrID(String corrID) {
		this.corrID = corrID;
	}

	public void setMsg(MANGOMessage msg) {
		this.msg = msg;
	}

	public void setReceiver(Queue receiver) {
		this.receiver = receiver;
	}

	public String getCorrID() {
		return corrID;
	}
	
	public MANGOMessage getMsg() {
		return msg;
	}

	public Queue getReceiver() {
		return receiver;
	}

	private String corrID;
	
	private MANGOMessage msg;
	
	private Queue receiver;
}
