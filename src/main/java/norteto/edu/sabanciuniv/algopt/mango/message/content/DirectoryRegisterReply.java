package norteto.edu.sabanciuniv.algopt.mango.message.content;

import javax.jms.Queue;

import norteto.edu.sabanciuniv.algopt.mango.message.MANGOMessageContent;

/**
 * Reply to a directory registration. It carries the agent's id and authentication, the agent's own
 * queue, the directory agent's queue, and the address and port of the message provider.
 */
public class DirectoryRegisterReply extends MANGOMessageContent {

	private String agentId;
	private Object agentAuthentication;
	private Queue agentQueue;
	private Queue directoryAgentQueue;
	private String msgProviderAddress;
	private String msgProviderPort;
	private boolean result;
	
	/**
	 * Every argument is stored as given, with no null or format checks. The port stays a string
	 * and is never parsed here.
	 */
	public DirectoryRegisterReply(String agentId, Object agentAuthentication,
			Queue agentQueue, Queue directoryAgentQueue, String msgProviderAddress,
			String msgProviderPort) {
		super();
		this.agentId = agentId;
		this.agentAuthentication = agentAuthentication;
		this.agentQueue = agentQueue;
		this.directoryAgentQueue = directoryAgentQueue;
		this.msgProviderAddress = msgProviderAddress;
		this.msgProviderPort = msgProviderPort;

	}
	/**
	 * @return the agentAuthentication
	 */
	public Object getAgentAuthentication() {
		return agentAuthentication;
	}
	/**
	 * @param agentAuthentication the agentAuthentication to set
	 */
	public void setAgentAuthentication(Object agentAuthentication) {
		this.agentAuthentication = agentAuthentication;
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
	 * @return the agentQueue
	 */
	public Queue getAgentQueue() {
		return agentQueue;
	}
	/**
	 * @param agentQueue the agentQueue to set
	 */
	public void setAgentQueue(Queue agentQueue) {
		this.agentQueue = agentQueue;
	}
	/**
	 * @return the directoryAgentQueue
	 */
	public Queue getDirectoryAgentQueue() {
		return directoryAgentQueue;
	}
	/**
	 * @param directoryAgentQueue the directoryAgentQueue to set
	 */
	public void setDirectoryAgentQueue(Queue directoryAgentQueue) {
		this.directoryAgentQueue = directoryAgentQueue;
	}
	/**
	 * @return the msgProviderAddress
	 */
	public String getMsgProviderAddress() {
		return msgProviderAddress;
	}
	/**
	 * @param msgProviderAddress the msgProviderAddress to set
	 */
	public void setMsgProviderAddress(String msgProviderAddress) {
		this.msgProviderAddress = msgProviderAddress;
	}
	/**
	 * @return the msgProviderPort
	 */
	public String getMsgProviderPort() {
		return msgProviderPort;
	}
	/**
	 * @param msgProviderPort the msgProviderPort to set
	 */
	public void setMsgProviderPort(String msgProviderPort) {
		this.msgProviderPort = msgProviderPort;
	}
	/**
	 * @return whether the registration succeeded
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
	/**
	 * Object-message content, whereas the registration request is text-message content.
	 */
	public String getType() {
		return MANGOMessageContent.CONTENT_JMS_OBJECTMESSAGE;
	}
	
	
}
