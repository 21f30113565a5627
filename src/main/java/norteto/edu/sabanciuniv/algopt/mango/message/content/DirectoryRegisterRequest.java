package norteto.edu.sabanciuniv.algopt.mango.message.content;

import java.util.HashSet;

import javax.jms.Queue;

import norteto.edu.sabanciuniv.algopt.mango.message.MANGOMessageContent;
import norteto.edu.sabanciuniv.algopt.mango.service.Service;

/**
 * Asks the directory to register an agent. It carries the agent's authentication and name, the
 * services it offers and the queue of the directory agent; its type is text-message content.
 */
public class DirectoryRegisterRequest extends MANGOMessageContent {

	private Object agentAuthentication;
	private String agentName;
	private HashSet<Service> agentServices = new HashSet<Service>();
	private Queue directoryAgentQueue;

	public DirectoryRegisterRequest(Object agentAuthentication, String agentName) {
		super();
		this.agentAuthentication = agentAuthentication;
		this.agentName = agentName;
	}

	/**
	 * @return the agentAuthentication
	 */
	public Object getAgentAuthentication() {
		return agentAuthentication;
	}

	/**
	 * @return the agentServices, empty unless a caller adds to it
	 */
	public HashSet<Service> getAgentServices() {
		return agentServices;
	}

	/**
	 * @param directoryAgentQueue the directoryAgentQueue to set
	 */
	public void setDirectoryAgentQueue(Queue directoryAgentQueue) {
		this.directoryAgentQueue = directoryAgentQueue;
	}

	public String getType() {
		return MANGOMessageContent.CONTENT_JMS_TEXTMESSAGE;
	}
	
	
	
}
