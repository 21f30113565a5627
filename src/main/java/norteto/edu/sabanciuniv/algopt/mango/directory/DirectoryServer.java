/*
 * Accepts agent connections on a TCP port and gives each one its own DirectoryAdmin thread. A JMS
 * listener on the "DirectoryAgent" queue answers register, unregister and lookup requests for
 * services. Both paths use the same agents map (agent id to record) and services map (service to
 * provider ids), and each path locks the agents map. The constructor connects to the broker,
 * attaches the listener and starts delivery before it binds the socket; run then accepts
 * connections without end. Each reply goes to the request's reply-to queue and carries the
 * request's correlation ID.
 */
package norteto.edu.sabanciuniv.algopt.mango.directory;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.HashSet;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageProducer;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.log4j.Logger;

import norteto.edu.sabanciuniv.algopt.mango.message.MANGOMessage;
import norteto.edu.sabanciuniv.algopt.mango.message.MANGOMessageContent;
import norteto.edu.sabanciuniv.algopt.mango.message.content.ServiceLookupReply;
import norteto.edu.sabanciuniv.algopt.mango.message.content.ServiceLookupRequest;
import norteto.edu.sabanciuniv.algopt.mango.message.content.ServiceRegisterReply;
import norteto.edu.sabanciuniv.algopt.mango.message.content.ServiceRegisterRequest;
import norteto.edu.sabanciuniv.algopt.mango.message.content.ServiceUnregisterReply;
import norteto.edu.sabanciuniv.algopt.mango.message.content.ServiceUnregisterRequest;
import norteto.edu.sabanciuniv.algopt.mango.provider.QueueFactory;
import norteto.edu.sabanciuniv.algopt.mango.service.Service;

/**
 * The directory program. Agents register and unregister over a socket, one DirectoryAdmin thread
 * a connection; they register, unregister and look up services through the directory agent's
 * queue. Both share one map of agents and one map of services.
 */
public class DirectoryServer implements Runnable {

	// Responsible for logging directory related operations and errors
	static Logger logger = Logger.getLogger(DirectoryServer.class);

	/** Name of the directory agent's queue. */
	public static final String DIRECTORY_AGENT_QUEUE = "DirectoryAgent";

	/**
	 * Agent id to record; an id missing here makes serviceRequest refuse register and unregister
	 * requests with an error status, and lookups skip providers that are missing here.
	 */
	private HashMap<String, DirectoryRecord> agents = new HashMap<String, DirectoryRecord>();
	/**
	 * Keys are matched by Service equals and hashCode, so a lookup finds a registration only when
	 * both Service objects compare equal; each value set holds each agent id at most once.
	 */
	private HashMap<Service, HashSet<String>> services = new HashMap<Service, HashSet<String>>();

	private ServerSocket serverSocket;
	private String messageProviderAddress;
	private String messageProviderPort;
	private Connection messageProviderConnection;
	private Queue directoryAgentQueue;
	private Session session;
	/**
	 * Built with no destination, so each send names its target queue, here the reply-to of the
	 * request being answered.
	 */
	private MessageProducer producer;

	/**
	 * Connects to the broker and listens on the directory agent's queue.
	 */
	public DirectoryServer(int directoryPort, String messageProviderAddress,
			String messageProviderPort) throws IOException, JMSException {
		this.messageProviderAddress = messageProviderAddress;
		this.messageProviderPort = messageProviderPort;
		ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory("tcp://"
				+ messageProviderAddress + ":" + messageProviderPort);
		// ObjectMessage payloads are this project's own classes
		factory.setTrustAllPackages(true);
		messageProviderConnection = factory.createConnection();
		directoryAgentQueue = QueueFactory.createQueue(messageProviderConnection,
				DIRECTORY_AGENT_QUEUE);
		// The session is not transacted, and a delivered request is acknowledged once the listener
		// returns.
		session = messageProviderConnection.createSession(false, Session.AUTO_ACKNOWLEDGE);
		producer = session.createProducer(null);
		// serviceRequest runs on this session's delivery thread, which also uses the session and
		// producer to build and send replies.
		session.createConsumer(directoryAgentQueue).setMessageListener(this::serviceRequest);
		// No message reaches the listener before start, so requests already queued are handled
		// once the directory is up.
		messageProviderConnection.start();
		// The socket is bound last, so a broker failure throws before the directory port is taken.
		serverSocket = new ServerSocket(directoryPort);
		logger.debug("Directory listening on port " + directoryPort + ", broker tcp://"
				+ messageProviderAddress + ":" + messageProviderPort);
	}

	/**
	 * Accepts agent connections for ever, one DirectoryAdmin thread each.
	 */
	@Override
	public void run() {
		// There is no exit path: a failed accept is logged and the loop tries again.
		while (true) {
			try {
				// Every DirectoryAdmin gets the same two maps and broker connection that
				// serviceRequest uses.
				new Thread(new DirectoryAdmin(serverSocket.accept(), services, agents,
						messageProviderAddress, messageProviderPort, messageProviderConnection,
						directoryAgentQueue)).start();
			} catch (IOException e) {
				logger.error("Cannot accept a connection: " + e);
			}
		}
	}

	/**
	 * Answers a service register, unregister or lookup request at its reply-to queue.
	 */
	private void serviceRequest(Message message) {
		MANGOMessage request = MANGOMessage.extract(message);
		MANGOMessageContent content = request.getContent();
		String agentId = request.getSenderAgentID();
		MANGOMessage reply;
		// The agents map guards both maps, as in DirectoryAdmin
		synchronized (agents) {
			// Read once under the lock; null means the sender id is not a joined agent.
			DirectoryRecord record = agents.get(agentId);
			if (content instanceof ServiceRegisterRequest) {
				Service service = ((ServiceRegisterRequest) content).getServiceToRegister();
				reply = new MANGOMessage(new ServiceRegisterReply());
				if (record == null) {
					reply.setStatus(MANGOMessage.SERVICE_REGISTRATION_ERROR);
				} else {
					record.addAgentService(service);
					// The first provider of a service creates its set; a second registration by
					// the same agent adds nothing.
					services.computeIfAbsent(service, s -> new HashSet<String>()).add(agentId);
					logger.debug("Agent " + agentId + " registered service " + service);
				}
			} else if (content instanceof ServiceUnregisterRequest) {
				Service service = ((ServiceUnregisterRequest) content).getServiceToUnregister();
				reply = new MANGOMessage(new ServiceUnregisterReply());
				if (record == null) {
					reply.setStatus(MANGOMessage.SERVICE_UNREGISTRATION_ERROR);
				} else {
					record.removeAgentService(service);
					// For a service never registered, the remove acts on a throwaway set and the
					// map is unchanged; a set that becomes empty stays in the map.
					services.getOrDefault(service, new HashSet<String>()).remove(agentId);
					logger.debug("Agent " + agentId + " unregistered service " + service);
				}
			} else if (content instanceof ServiceLookupRequest) {
				Service service = ((ServiceLookupRequest) content).getRequestedService();
				HashMap<String, Queue> providerAgents = new HashMap<String, Queue>();
				// A lookup does not check the sender's record, so it is answered for any sender
				// id.
				for (String providerId : services.getOrDefault(service, new HashSet<String>())) {
					// Ids whose agent has no record are left out, so the reply lists only the
					// queues of known agents.
					if (agents.containsKey(providerId)) {
						providerAgents.put(providerId, agents.get(providerId).getAgentQueue());
					}
				}
				reply = new MANGOMessage(new ServiceLookupReply(providerAgents));
				reply.setMessageType(MANGOMessageContent.SERVICE_LOOKUP_REPLY);
				logger.debug("Lookup of " + service + " by " + agentId + ": " + providerAgents.keySet());
			} else {
				// Other content gets no reply at all, so the sender waits for nothing.
				logger.debug("Ignored a " + request.getContentClass() + " from " + agentId);
				return;
			}
		}
		reply.setSenderAgentID(DIRECTORY_AGENT_QUEUE);
		// The correlation ID goes into both the MANGO message and the JMS header below, so the
		// requester can match the reply either way.
		reply.setCorrelationID(request.getCorrelationID());
		reply.setReplyTo(directoryAgentQueue);
		try {
			ObjectMessage answer = session.createObjectMessage(reply);
			answer.setJMSCorrelationID(request.getCorrelationID());
			// If the send fails it is only logged; the request is not retried.
			producer.send(request.getReplyTo(), answer);
		} catch (JMSException e) {
			logger.error("Cannot answer " + agentId + ": " + e);
		}
	}

	/**
	 * Starts the directory.
	 * 
	 * @param args [directoryPort=4444] [messageProviderAddress=localhost]
	 *            [messageProviderPort=61616]
	 */
	public static void main(String[] args) throws IOException, JMSException {
		// A non-numeric first argument throws NumberFormatException before anything starts.
		int directoryPort = args.length > 0 ? Integer.parseInt(args[0]) : 4444;
		String messageProviderAddress = args.length > 1 ? args[1] : "localhost";
		String messageProviderPort = args.length > 2 ? args[2] : "61616";
		// run never returns, so main keeps the directory alive on the main thread.
		new DirectoryServer(directoryPort, messageProviderAddress, messageProviderPort).run();
	}
}
