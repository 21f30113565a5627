/*
 * Carries one text string in reply to a ping and reports the text-message content type.
 */
package norteto.edu.sabanciuniv.algopt.mango.message.content;

import norteto.edu.sabanciuniv.algopt.mango.message.MANGOMessageContent;

public class PingReply extends MANGOMessageContent {

	public PingReply(String txt) {
		super();
		this.txt = txt;
	}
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

	/**
	 * Text type, unlike the object-message type of most other contents here.
	 */
	public String getType() {
		return MANGOMessageContent.CONTENT_JMS_TEXTMESSAGE;
	}
}
