package norteto.edu.sabanciuniv.algopt.mango.directory;

import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.Queue;

import org.apache.log4j.Logger;

import norteto.edu.sabanciuniv.algopt.mango.message.MANGOMessage;
import norteto.edu.sabanciuniv.algopt.mango.message.content.DirectoryRegisterReply;
import norteto.edu.sabanciuniv.algopt.mango.message.content.DirectoryRegisterRequest;
import norteto.edu.sabanciuniv.algopt.mango.message.content.DirectoryUnregisterReply;
import norteto.edu.sabanciuniv.algopt.mango.message.content.DirectoryUnregisterRequest;
import norteto.edu.sabanciuniv.algopt.mango.provider.QueueFactory;
import norteto.edu.sabanciuniv.algopt.mango.service.Service;

/**
 * This class is responsible for handling service registration and de-registration of
 * agents with the directory. It runs separately and asynchronously from MANGO.
 * 
 * It accepts MANGO messages and updates the shared agent and service maps.
 */
public class DirectoryAdmin implements Runnable {

    // Responsible for logging directory related operations and errors
    static Logger logger = Logger.getLogger(DirectoryAdmin.class);

    // Incrementally understands how many agents have registered before
    private static AtomicInteger freeAgentID = new AtomicInteger();

    // Classes a register or unregister request is made of; the directory reads no others
    private static final ObjectInputFilter REQUEST_CLASSES = ObjectInputFilter.Config.createFilter(
            "norteto.edu.sabanciuniv.algopt.mango.**;java.lang.*;java.util.*;"
            + "org.apache.activemq.command.ActiveMQQueue;"
            + "org.apache.activemq.command.ActiveMQDestination;"
            + "org.apache.activemq.jndi.JNDIBaseStorable;!*");

    // Socket accepts client connections
    private Socket socket;

    // Stores the incresed unique ID and agent record information
    private HashMap<String, DirectoryRecord> agents;

    // Establish a mapping between service and agentIDs.
    // Assuming that Service objects are unique with their unique optimization problem IDs.
    private HashMap<Service, HashSet<String>> services;

    // AMQ host and port
    private String messageProviderAddress;
    private String messageProviderPort;

    // Connection to the messaging server
    private Connection messageProviderConnection;

    // Queue of the directory agent
    private Queue directoryAgentQueue;

    public DirectoryAdmin(Socket socket, HashMap<Service, HashSet<String>> services,
            HashMap<String, DirectoryRecord> agents, String messageProviderAddress,
            String messageProviderPort, Connection messageProviderConnection,
            Queue directoryAgentQueue) {
        super();

        this.socket = socket;
        this.agents = agents;
        this.services = services;
        this.messageProviderAddress = messageProviderAddress;
        this.messageProviderPort = messageProviderPort;
        this.messageProviderConnection = messageProviderConnection;
        this.directoryAgentQueue = directoryAgentQueue;
    }

    /*
     * Handles one client connection: reads a MANGOMessage from the socket and
     * answers a register or unregister request.
     */
    @Override
    public void run() {
        logger.debug("ADMIN RESPONSIBLE FOR CONNECTION: " + socket.getInetAddress());
        logger.debug("New connection thread started.");
        try {
            ObjectInputStream ois = new ObjectInputStream(socket.getInputStream());
            ois.setObjectInputFilter(REQUEST_CLASSES);
            MANGOMessage message = (MANGOMessage) ois.readObject();
            DirectoryRecord record = null;
            String agentID = "";
           
            // Handle registration
            if (message.getContentClass().equals(DirectoryRegisterRequest.class.getName())) {
                DirectoryRegisterRequest request = (DirectoryRegisterRequest) message.getContent();

                // Initiate Record and assign it an ID
                record = new DirectoryRecord(null, null, null, null);
                record.setAgentAuthentication(request.getAgentAuthentication());
                agentID = "Agent" + DirectoryAdmin.freeAgentID.incrementAndGet();
                record.setAgentId(agentID);
                record.setAgentServices(request.getAgentServices());
                
                // Handle service request
                DirectoryRegisterReply reply = this.registerAgent(agentID);
                if (reply.isResult()) {
                    
                    // All set. Agent is registered. Add record to agents hashmap.
                    logger.debug("Agent with id: " + record.getAgentId() + " is registered.");
                    HashSet<Service> recordServices = record.getAgentServices();
                    // One lock, the agents map, guards both maps for every thread of the directory
                    synchronized (agents) {
                        agents.put(agentID, record);

                        // For each service, update the 'services' map
                        for (Service s : recordServices) {
                            if (services.get(s) == null) {
                                HashSet<String> hashSet = new HashSet<String>();
                                services.put(s, hashSet);
                            }
                        }
                    }

                    // Reply to the registering agent, which waits for
                    // this DirectoryRegisterReply
                    reply.setAgentId(record.getAgentId());
                    record.setAgentQueue(reply.getAgentQueue());
                    ObjectOutputStream out = 
                		new ObjectOutputStream(socket.getOutputStream());
                    out.writeObject(reply);
                    out.flush();

                    // Add agent ID to the services's record
                    synchronized (agents) {
                        for (Service s : recordServices) {
                            HashSet<String> hashSet = services.get(s);
                            hashSet.add(agentID);
                        }
                    }
                }

            }
            
            // Handle de-registration
            else if (message.getContentClass().equals(
            		DirectoryUnregisterRequest.class.getName())) {
                
                // MANGO message includes this information
                DirectoryUnregisterRequest unregister = 
                	(DirectoryUnregisterRequest) message.getContent();
                
                DirectoryUnregisterReply reply = unregisterAgent(unregister);

                // Respond...
                if (reply.isResult())
                	logger.debug("SUCCESS: Unregistered agent with ID=" + reply.getAgentID());
                else
                	logger.debug("FAILURE: Unable to unregister agent with ID=" + reply.getAgentID() + "!");
                ObjectOutputStream out =
                	new ObjectOutputStream(socket.getOutputStream());
                out.writeObject(reply);
                out.flush();
            }
            
            // Close the stream and socket
            ois.close();
            socket.close();

        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /*
     *  Creates a queue for the registering agent and returns it in a
     *  'DirectoryRegisterReply'.
     */
    private DirectoryRegisterReply registerAgent(String agentID) {
    	
    	// Directory Agent associates a unique queue for every agent registering the directory
    	// Register agent instantiates a queue for each agent
    	// Directory registers the queue to the queue provider
        Queue agentQueue = null;
        logger.debug("Retrieving Queue for agent Id: " + agentID);
        try {
            agentQueue = QueueFactory.createQueue(messageProviderConnection, agentID);
        } catch (JMSException jmse) {
            logger.error(jmse.getMessage());
        }

        // Treat as local for the moment.. no complicated authentication
        // desired at local level operation... 
        DirectoryRegisterReply reply = new DirectoryRegisterReply(null, null, agentQueue,
                directoryAgentQueue, messageProviderAddress, messageProviderPort);
        reply.setResult(agentQueue != null);
        reply.setAgentQueue(agentQueue);

        return reply;
    }

    /**
     * De-registers an agent.
     * The agent is looked up within the agent HashMap and its record is removed.
     * 
     * @param requestData Containing agentID to be unregistered
     * @return a DirectoryUnregisterReply object
     */
    DirectoryUnregisterReply unregisterAgent(DirectoryUnregisterRequest requestData) {

        // Initialize objects
        String agentId = requestData.getAgentId();
        logger.debug("Retrieving record for agent Id: " + agentId);
        DirectoryUnregisterReply reply = new DirectoryUnregisterReply(null);
        synchronized (agents) {
            DirectoryRecord r = agents.get(agentId);

            // If agent with the specified ID not found, return an error message
            if (r == null) {
            	logger.debug("Error: Unregister aborted: agent ID unknown!");
                reply.setAgentID(agentId);
                reply.setResult(false);
            } else {
            	
                // TODO: Unregister All Agent Services

                // Unregister agent record
            	logger.debug("Unregistering agent with ID=" + agentId + " and unregistering record.");
                agents.remove(agentId);
                reply.setAgentID(agentId);
                reply.setResult(true);
            }
        }

        return reply;
    }
}
