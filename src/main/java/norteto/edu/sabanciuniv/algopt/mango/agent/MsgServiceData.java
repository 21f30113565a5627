/*
 * Mutable value object pairing a message and its correlation id with the name of its addressee
 * rather than a queue; OptimizationAgent.send(msg, String) builds one and appends it to the shared
 * msgs vector. Equality and hash cover all three fields, with nulls compared safely.
 */
package norteto.edu.sabanciuniv.algopt.mango.agent;

import java.util.Objects;

import norteto.edu.sabanciuniv.algopt.mango.message.MANGOMessage;

public class MsgServiceData {
	public MsgServiceData(MANGOMessage msg, String corrID, String toWhom) {
		this.msg = msg;
		this.corrID = corrID;
		this.toWhom = toWhom;
	}

	/**
	 * Two entries for the same message, id and addressee compare equal, so a collection may treat
	 * them as one.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof MsgServiceData)) {
			return false;
		}
		MsgServiceData data = (MsgServiceData) other;
		return Objects.equals(msg, data.msg) && Objects.equals(corrID, data.corrID)
				&& Objects.equals(toWhom, data.toWhom);
	}
	
	public int hashCode() {
		return Objects.hash(msg, corrID, toWhom);
	}
	
	public String getToWhom() {
		return toWhom;
	}
	
	public void setToWhom(String toWhom) {
		this.toWhom = toWhom;
	}

	public String getCorrID() {
		return corrID;
	}
	
	public void setCorrID(String corrID) {
		this.corrID = corrID;
	}
	
	public MANGOMessage getMsg() {
		return msg;
	}
	
	public void setMsg(MANGOMessage msg) {
		this.msg = msg;
	}

	private String corrID;
	
	/*
	 * who is the message intended for
	 */
	private String toWhom;
	
	private MANGOMessage msg;
}
