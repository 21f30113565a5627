package norteto.edu.sabanciuniv.algopt.mango.message.content;

import norteto.edu.sabanciuniv.algopt.mango.message.MANGOMessageContent;

/**
 * Tells which agent an unregistration was for and whether it succeeded.
 */
public class DirectoryUnregisterReply extends MANGOMessageContent {

	private String agentID;
	private boolean result;

	public DirectoryUnregisterReply(String agentID) {
		super();
		this.agentID = agentID;
	}

	/**
	 * @return the agentID
	 */
	public String getAgentID() {
		return agentID;
	}

	/**
	 * @param agentID the agentID to set
	 */
	public void setAgentID(String agentID) {
		this.agentID = agentID;
	}

	/**
	 * @return whether the agent was unregistered
	 */
	public boolean isResult() {
		return result;
	}

	/**
	 * @param result the result to set
	 */
	public void setResult(boolean result) {
		this.result = result;
	}

	public String getType() {
		return MANGOMessageContent.CONTENT_JMS_OBJECTMESSAGE;
	}
}
