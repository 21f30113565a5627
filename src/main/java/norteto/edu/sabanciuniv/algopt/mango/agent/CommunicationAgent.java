package norteto.edu.sabanciuniv.algopt.mango.agent;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.jms.MessageListener;
import javax.jms.Queue;
import javax.jms.QueueConnection;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.log4j.Logger;

import norteto.edu.sabanciuniv.algopt.mango.message.MANGOMessage;
import norteto.edu.sabanciuniv.algopt.mango.message.MANGOMessageContent;

/**
 * Agent that owns one connection, one queue of its own and one connection factory, and sends
 * messages to other queues. Subclasses build on this to talk to other agents.
 */
public abstract class CommunicationAgent extends Agent implements MessageListener {
	public CommunicationAgent() { super(null, null); throw new Error("Unresolved compilation problems: \n\tThe declared package \"edu.sabanciuniv.algopt.mango.agent\" does not match the expected package \"norteto.edu.sabanciuniv.algopt.mango.agent\"\n\tThe import edu.sabanciuniv cannot be resolved\n\tThe import edu.sabanciuniv cannot be resolved\n\tThe import edu.sabanciuniv cannot be resolved\n\tThe import edu.sabanciuniv cannot be resolved\n\tThe import javax.jms cannot be resolved\n\tThe import javax.jms cannot be resolved\n\tThe import javax.jms cannot be resolved\n\tThe import javax.jms cannot be resolved\n\tThe import javax.jms cannot be resolved\n\tThe import javax.jms cannot be resolved\n\tThe import javax.jms cannot be resolved\n\tThe import javax.jms cannot be resolved\n\tThe import org.apache cannot be resolved\n\tThe import org.apache cannot be resolved\n\tMessageListener cannot be resolved to a type\n\tLogger cannot be resolved to a type\n\tLogger cannot be resolved\n\tQueue cannot be resolved to a type\n\tActiveMQConnectionFactory cannot be resolved to a type\n\tQueueConnection cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tQueueConnection cannot be resolved to a type\n\tActiveMQConnectionFactory cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tActiveMQConnectionFactory cannot be resolved to a type\n\tActiveMQConnectionFactory cannot be resolved to a type\n\tQueueConnection cannot be resolved to a type\n\tActiveMQConnectionFactory cannot be resolved to a type\n\tQueueSession cannot be resolved to a type\n\tQueueConnection cannot be resolved to a type\n\tSession cannot be resolved to a variable\n\tQueueReceiver cannot be resolved to a type\n\tQueueConnection cannot be resolved to a type\n\tQueueConnection cannot be resolved to a type\n\tQueueConnection cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a variable\n\tMANGOMessage cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tQueueSession cannot be resolved to a type\n\tQueueConnection cannot be resolved to a type\n\tQueueSession cannot be resolved to a variable\n\tQueueSender cannot be resolved to a type\n\tMANGOMessageObject cannot be resolved to a type\n\tMANGOMessageObject cannot be resolved to a type\n\tObjectMessage cannot be resolved to a type\n\tQueueConnection cannot be resolved to a type\n\tQueueConnection cannot be resolved to a type\n\tDirectoryUnregisterRequest cannot be resolved to a type\n\tDirectoryUnregisterReply cannot be resolved to a type\n\tDirectoryUnregisterReply cannot be resolved to a type\n"); }
	
	public CommunicationAgent(String id, Object authentication, String myQueueName,
			String queueConnectionName, 
			String queueName, Queue myQueue) { super(null, null); throw new Error("Unresolved compilation problems: \n\tThe declared package \"edu.sabanciuniv.algopt.mango.agent\" does not match the expected package \"norteto.edu.sabanciuniv.algopt.mango.agent\"\n\tThe import edu.sabanciuniv cannot be resolved\n\tThe import edu.sabanciuniv cannot be resolved\n\tThe import edu.sabanciuniv cannot be resolved\n\tThe import edu.sabanciuniv cannot be resolved\n\tThe import javax.jms cannot be resolved\n\tThe import javax.jms cannot be resolved\n\tThe import javax.jms cannot be resolved\n\tThe import javax.jms cannot be resolved\n\tThe import javax.jms cannot be resolved\n\tThe import javax.jms cannot be resolved\n\tThe import javax.jms cannot be resolved\n\tThe import javax.jms cannot be resolved\n\tThe import org.apache cannot be resolved\n\tThe import org.apache cannot be resolved\n\tMessageListener cannot be resolved to a type\n\tLogger cannot be resolved to a type\n\tLogger cannot be resolved\n\tQueue cannot be resolved to a type\n\tActiveMQConnectionFactory cannot be resolved to a type\n\tQueueConnection cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tQueueConnection cannot be resolved to a type\n\tActiveMQConnectionFactory cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tActiveMQConnectionFactory cannot be resolved to a type\n\tActiveMQConnectionFactory cannot be resolved to a type\n\tQueueConnection cannot be resolved to a type\n\tActiveMQConnectionFactory cannot be resolved to a type\n\tQueueSession cannot be resolved to a type\n\tQueueConnection cannot be resolved to a type\n\tSession cannot be resolved to a variable\n\tQueueReceiver cannot be resolved to a type\n\tQueueConnection cannot be resolved to a type\n\tQueueConnection cannot be resolved to a type\n\tQueueConnection cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a variable\n\tMANGOMessage cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tQueueSession cannot be resolved to a type\n\tQueueConnection cannot be resolved to a type\n\tQueueSession cannot be resolved to a variable\n\tQueueSender cannot be resolved to a type\n\tMANGOMessageObject cannot be resolved to a type\n\tMANGOMessageObject cannot be resolved to a type\n\tObjectMessage cannot be resolved to a type\n\tQueueConnection cannot be resolved to a type\n\tQueueConnection cannot be resolved to a type\n\tDirectoryUnregisterRequest cannot be resolved to a type\n\tDirectoryUnregisterReply cannot be resolved to a type\n\tDirectoryUnregisterReply cannot be resolved to a type\n"); }
	
	/**
	 * Protected, so only subclasses and classes in this package can call it. It takes the same
	 * values as the full constructor except queueName.
	 */
	protected void initCommunicationAgent(String id, Object authentication, String myQueueName,
			String queueConnectionName, Queue myQueue) { throw new Error("Unresolved compilation problems: \n\tQueue cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tActiveMQConnectionFactory cannot be resolved to a type\n\tActiveMQConnectionFactory cannot be resolved to a type\n\tQueueConnection cannot be resolved to a type\n\tActiveMQConnectionFactory cannot be resolved to a type\n\tQueueSession cannot be resolved to a type\n\tQueueConnection cannot be resolved to a type\n\tSession cannot be resolved to a variable\n\tQueueReceiver cannot be resolved to a type\n\tQueueConnection cannot be resolved to a type\n"); }

	protected QueueConnection getQueueConnection() { throw new Error("Unresolved compilation problems: \n\tQueueConnection cannot be resolved to a type\n\tQueueConnection cannot be resolved to a type\n"); }
	
	protected Queue getMyQueue() { throw new Error("Unresolved compilation problems: \n\tQueue cannot be resolved to a type\n\tQueue cannot be resolved to a type\n"); }

	/**
	 * Both public sendMessage overloads return a String. The second adds a time to live in
	 * milliseconds that the first does not take.
	 */
	public String sendMessage(MANGOMessage msg, Queue queue) { throw new Error("Unresolved compilation problems: \n\tMANGOMessage cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a variable\n"); }
	
	public String sendMessage(MANGOMessage msg, Queue queue,
			int time_to_live_msec) { throw new Error("Unresolved compilation problems: \n\tMANGOMessage cannot be resolved to a type\n\tQueue cannot be resolved to a type\n"); }
	
	/**
	 * Package-private, unlike the public sendMessage overloads that take the same message and
	 * queue. Code outside this package cannot reach it directly.
	 */
	String send(MANGOMessage msg, Queue queue, int time_to_live_msec) { throw new Error("Unresolved compilation problems: \n\tMANGOMessage cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tQueueSession cannot be resolved to a type\n\tQueueConnection cannot be resolved to a type\n\tQueueSession cannot be resolved to a variable\n\tQueueSender cannot be resolved to a type\n\tMANGOMessageObject cannot be resolved to a type\n\tMANGOMessageObject cannot be resolved to a type\n\tObjectMessage cannot be resolved to a type\n"); }

	/**
	 * kill takes no arguments and acts on this agent's own connection. unregister takes any
	 * agentId, not only this agent's id, plus an int limit on how long to wait.
	 */
	public void kill() { throw new Error("Unresolved compilation problems: \n\tQueueConnection cannot be resolved to a type\n\tQueueConnection cannot be resolved to a type\n"); }
	
	public void unregister(String agentId, int maxTimeToWait) { throw new Error("Unresolved compilation problems: \n\tDirectoryUnregisterRequest cannot be resolved to a type\n\tDirectoryUnregisterReply cannot be resolved to a type\n\tDirectoryUnregisterReply cannot be resolved to a type\n"); }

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
			socket.connect(new InetSocketAddress(directoryAgentAddress, directoryAgentPort),
					maxTimeToWait);
			socket.setSoTimeout(maxTimeToWait);
			ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
			out.writeObject(new MANGOMessage(request));
			out.flush();
			ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
			return (MANGOMessageContent) in.readObject();
		} catch (IOException | ClassNotFoundException e) {
			logger.error("No reply from the directory at " + directoryAgentAddress + ":"
					+ directoryAgentPort + ": " + e);
			return null;
		}
	}

	/**
	 * Static and package-private, so a single logger is shared by every CommunicationAgent and
	 * subclass instance. Other classes in this package can also reach it.
	 */
	static Logger logger = Logger.getLogger(CommunicationAgent.class);
	
	/**
	 * The connection, own queue and factory are private. Subclasses reach the first two only
	 * through getQueueConnection and getMyQueue, and cannot reach the factory at all.
	 */
	private QueueConnection queueConnection;
	
	private Queue myQueue;
	
	private ActiveMQConnectionFactory queueConnectionFactory;

	/**
	 * Address and port of the directory server, which requestAndWaitResponse talks to.
	 */
	String directoryAgentAddress;
	int directoryAgentPort;
}
