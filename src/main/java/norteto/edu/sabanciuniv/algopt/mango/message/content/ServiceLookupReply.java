package norteto.edu.sabanciuniv.algopt.mango.message.content;

import java.util.HashMap;

import javax.jms.JMSException;
import javax.jms.Queue;

import norteto.edu.sabanciuniv.algopt.mango.message.MANGOMessageContent;

public class ServiceLookupReply extends MANGOMessageContent {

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

	/**
	 * @return true if at least one provider agent was found
	 */
	public boolean getServiceFound() {
		return !providerAgents.isEmpty();
	}

	/**
	 * @return the queue name of a provider agent
	 * @throws JMSException if the queue name cannot be read
	 */
	public String getAgentQueueName() throws JMSException {
		return providerAgents.values().iterator().next().getQueueName();
	}

	public String getType() {
		return MANGOMessageContent.CONTENT_JMS_OBJECTMESSAGE;
	}
}
