package norteto.edu.sabanciuniv.algopt.mango.message.content;

import java.util.HashMap;

import unnamed.Queue;

public class ServiceLookupReply{

	/**
	 * The map of string keys to provider Queues is kept by reference, not copied, so later edits
	 * to it show here.
	 */
	public ServiceLookupReply(HashMap<String, Queue> providerAgents) {
		super();
		this.providerAgents = providerAgents;
	}

	/**
	 * @return the providerAgents
	 */
	public HashMap<String, Queue> getProviderAgents() {
		return providerAgents;
	}

	/**
	 * @param providerAgents the providerAgents to set
	 */
	public void setProviderAgents(HashMap<String, Queue> providerAgents) {
		this.providerAgents = providerAgents;
	}

	private HashMap<String, Queue> providerAgents;

	public String getType() {
		return MANGOMessageContent.CONTENT_JMS_OBJECTMESSAGE;
	}
}
