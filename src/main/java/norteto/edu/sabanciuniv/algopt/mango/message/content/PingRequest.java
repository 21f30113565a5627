/*
 * Carries one text string as a ping and reports text-message content, like the ping reply.
 */
package norteto.edu.sabanciuniv.algopt.mango.message.content;

import norteto.edu.sabanciuniv.algopt.mango.message.MANGOMessageContent;

public class PingRequest extends MANGOMessageContent {

	public PingRequest(String txt) {
		super();
		this.txt = txt;
	}
	/**
	 * With no initializer, its value comes only from the constructor or setTxt.
	 */
	private String txt;
	/**
	 * @return the txt
	 */
	public String getTxt() {
		return txt;
	}
	/**
	 * @param txt the txt to set
	 */
	public void setTxt(String txt) {
		this.txt = txt;
	}

	public String getType() {
		return MANGOMessageContent.CONTENT_JMS_TEXTMESSAGE;
	}
}
