/*
 * Carries the id of an agent to be unregistered, which can still be changed after construction;
 * getType reports object-message content.
 */
package norteto.edu.sabanciuniv.algopt.mango.message.content;

import norteto.edu.sabanciuniv.algopt.mango.message.MANGOMessageContent;

public class DirectoryUnregisterRequest extends MANGOMessageContent {

	private String agentId;

	public DirectoryUnregisterRequest(String agentId) {
		super();
		this.agentId = agentId;
	}

	/**
	 * @return the agentId
	 */
	public String getAgentId() {
		return agentId;
	}

	/**
	 * @param agentId the agentId to set
	 */
	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}

	/**
	 * Returns the shared object-message constant, the same for every instance.
	 */
	public String getType() {
		return MANGOMessageContent.CONTENT_JMS_OBJECTMESSAGE;
	}
}
