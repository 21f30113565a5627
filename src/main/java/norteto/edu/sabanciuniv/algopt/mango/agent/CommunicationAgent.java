/*
 * Gives an agent two channels: a JMS queue on an ActiveMQ broker, whose incoming messages are
 * pushed to onMessage (implemented by subclasses), and a blocking socket request to a directory
 * server. initCommunicationAgent must run before any send or kill, since it creates the connection
 * they use; subclasses using the no-argument constructor call it later themselves. Each outgoing
 * message is stamped with this agent's id and authentication and goes through a short-lived
 * session.
 */
package norteto.edu.sabanciuniv.algopt.mango.agent;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.jms.JMSException;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueReceiver;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.log4j.Logger;

import norteto.edu.sabanciuniv.algopt.mango.message.MANGOMessage;
import norteto.edu.sabanciuniv.algopt.mango.message.MANGOMessageContent;
import norteto.edu.sabanciuniv.algopt.mango.message.content.DirectoryUnregisterReply;
import norteto.edu.sabanciuniv.algopt.mango.message.content.DirectoryUnregisterRequest;

public abstract class CommunicationAgent extends Agent implements MessageListener {
	public CommunicationAgent() {
		super(null, null);
	}
	
	public CommunicationAgent(String id, Object authentication, String myQueueName,
			String queueConnectionName, 
			String queueName, Queue myQueue) {
		super(id, authentication);
		initCommunicationAgent(id, authentication, myQueueName, queueConnectionName, myQueue);
	}
	
	/**
	 * JMS failures are only logged, so a caller cannot tell from the return that setup did not
	 * complete.
	 */
	protected void initCommunicationAgent(String id, Object authentication, String myQueueName,
			String queueConnectionName, Queue myQueue) {
		setId(id);
		setAuthentication(authentication);
		try {
			queueConnectionFactory = new ActiveMQConnectionFactory(queueConnectionName);
			// ObjectMessage payloads are this project's own classes
			queueConnectionFactory.setTrustAllPackages(true);
			queueConnection = queueConnectionFactory.createQueueConnection();
			// This session is left open because it owns the receiver; closing it would stop
			// delivery to onMessage.
			QueueSession session = queueConnection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
			// A queue passed in, such as one assigned by the directory, takes precedence;
			// otherwise a queue named myQueueName is created.
			this.myQueue = myQueue != null ? myQueue : session.createQueue(myQueueName);
			QueueReceiver receiver = session.createReceiver(this.myQueue);
			receiver.setMessageListener(this);
			// Delivery to the listener begins only once the connection is started.
			queueConnection.start();
		} catch (JMSException e) {
			logger.error("Agent " + id + " cannot connect to " + queueConnectionName + ": " + e);
		}
	}

	protected QueueConnection getQueueConnection() {
		return queueConnection;
	}
	
	protected Queue getMyQueue() {
		return myQueue;
	}

	/**
	 * A time to live of 0 means the message never expires under JMS.
	 */
	public String sendMessage(MANGOMessage msg, Queue queue) {
		return sendMessage(msg, queue, 0);
	}
	
	public String sendMessage(MANGOMessage msg, Queue queue,
			int time_to_live_msec) {
		try {
			return send(msg, queue, time_to_live_msec);
		} catch (JMSException e) {
			logger.error("Agent " + getId() + " cannot send to " + queue + ": " + e);
			return null;
		}
	}
	
	/**
	 * Returns the broker-assigned message ID; the agent's id and authentication overwrite whatever
	 * msg carried.
	 */
	String send(MANGOMessage msg, Queue queue, int time_to_live_msec) throws JMSException {
		msg.setSenderAgentID(getId());
		msg.setAuthentication(getAuthentication());
		// A fresh session per send, closed in the finally block even when sending throws, so
		// sessions do not pile up on the connection.
		QueueSession session = queueConnection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
		try {
			QueueSender sender = session.createSender(queue);
			sender.setTimeToLive(time_to_live_msec);
			ObjectMessage objectMessage = session.createObjectMessage(msg);
			objectMessage.setJMSCorrelationID(msg.getCorrelationID());
			objectMessage.setJMSReplyTo(msg.getReplyTo());
			sender.send(objectMessage);
			return objectMessage.getJMSMessageID();
		} finally {
			session.close();
		}
	}

	public void kill() {
		try {
			queueConnection.close();
		} catch (JMSException e) {
			logger.error("Agent " + getId() + " cannot close its connection: " + e);
		}
	}
	
	/**
	 * Logs true only when a reply arrives in time and reports success; a null reply logs false.
	 */
	public void unregister(String agentId, int maxTimeToWait) {
		DirectoryUnregisterReply reply = (DirectoryUnregisterReply) requestAndWaitResponse(
				new DirectoryUnregisterRequest(agentId), maxTimeToWait);
		logger.debug("Unregistered agent " + agentId + ": " + (reply != null && reply.isResult()));
	}

	/**
	 * Replaces this agent's own queue.
	 */
	protected void setAgentQueue(Queue myQueue) {
		this.myQueue = myQueue;
	}

	/**
	 * Sends the request to the directory server over a socket and waits for its reply.
	 * 
	 * @param request the content to send, wrapped in a MANGOMessage
	 * @param maxTimeToWait the longest time to wait for the reply, in milliseconds
	 * @return the content the directory replies with, or null if none arrives
	 */
	MANGOMessageContent requestAndWaitResponse(MANGOMessageContent request, int maxTimeToWait) {
		try (Socket socket = new Socket()) {
			// maxTimeToWait bounds the connect and, separately, each blocking read, so the total
			// wait can exceed it; 0 waits without limit.
			socket.connect(new InetSocketAddress(directoryAgentAddress, directoryAgentPort),
					maxTimeToWait);
			socket.setSoTimeout(maxTimeToWait);
			// The output stream is made and flushed before the input stream because
			// ObjectInputStream's constructor blocks until the peer's stream header arrives.
			ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
			out.writeObject(new MANGOMessage(request));
			out.flush();
			ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
			// The request goes out wrapped in a MANGOMessage, but the reply is read as bare
			// content.
			return (MANGOMessageContent) in.readObject();
		} catch (IOException | ClassNotFoundException e) {
			logger.error("No reply from the directory at " + directoryAgentAddress + ":"
					+ directoryAgentPort + ": " + e);
			return null;
		}
	}

	static Logger logger = Logger.getLogger(CommunicationAgent.class);
	
	private QueueConnection queueConnection;
	
	private Queue myQueue;
	
	private ActiveMQConnectionFactory queueConnectionFactory;

	/**
	 * Address and port of the directory server, which requestAndWaitResponse talks to.
	 */
	String directoryAgentAddress;
	int directoryAgentPort;
}
