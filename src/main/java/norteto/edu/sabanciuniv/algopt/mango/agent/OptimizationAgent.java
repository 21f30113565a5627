package norteto.edu.sabanciuniv.algopt.mango.agent;

import java.util.ArrayList;
import java.util.Vector;

import javax.jms.Queue;

import org.apache.activemq.command.ActiveMQQueue;

import norteto.edu.sabanciuniv.algopt.mango.message.MANGOMessage;

/**
 * Agent built from a directory agent's address and port. It keeps the directory's Queue, two
 * pending-message lists and a sender thread.
 */
public abstract class OptimizationAgent extends CommunicationAgent {
	public OptimizationAgent(String directoryAgentAddress, 
			int directoryAgentPort) { throw new Error("Unresolved compilation problems: \n\tThe declared package \"edu.sabanciuniv.algopt.mango.agent\" does not match the expected package \"norteto.edu.sabanciuniv.algopt.mango.agent\"\n\tThe import edu.sabanciuniv cannot be resolved\n\tThe import edu.sabanciuniv cannot be resolved\n\tThe import edu.sabanciuniv cannot be resolved\n\tThe import edu.sabanciuniv cannot be resolved\n\tThe import edu.sabanciuniv cannot be resolved\n\tThe import edu.sabanciuniv cannot be resolved\n\tThe import javax.jms cannot be resolved\n\tThe hierarchy of the type OptimizationAgent is inconsistent\n\tQueue cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tDirectoryRegisterRequest cannot be resolved to a type\n\tDirectoryRegisterReply cannot be resolved to a type\n\tDirectoryRegisterReply cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tQueue cannot be resolved to a type\n\tServiceRegisterRequest cannot be resolved to a type\n\tServiceRegisterRequest cannot be resolved to a type\n\tGlobalNumericOptimizationService cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a variable\n\tThe method getMyQueue() from the type CommunicationAgent refers to the missing type Queue\n\tThe method getDirectoryAgentQueue() from the type OptimizationAgent refers to the missing type Queue\n\tServiceUnregisterRequest cannot be resolved to a type\n\tServiceUnregisterRequest cannot be resolved to a type\n\tGlobalNumericOptimizationService cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a variable\n\tThe method getMyQueue() from the type CommunicationAgent refers to the missing type Queue\n\tThe method getDirectoryAgentQueue() from the type OptimizationAgent refers to the missing type Queue\n");}

	private void initOptimizationAgent(String directoryAgentAddress, 
			int directoryAgentPort) { throw new Error("Unresolved compilation problems: \n\tDirectoryRegisterRequest cannot be resolved to a type\n\tDirectoryRegisterReply cannot be resolved to a type\n\tDirectoryRegisterReply cannot be resolved to a type\n\tQueue cannot be resolved to a type\n"); }

	public Queue getDirectoryAgentQueue() { throw new Error("Unresolved compilation problems: \n\tQueue cannot be resolved to a type\n\tQueue cannot be resolved to a type\n"); }
	
	/**
	 * Replaces only the directory Queue. directoryAgentAddress and directoryAgentPort keep their
	 * old values.
	 */
	public void setDirectoryQueueName(Queue directoryQueueName) { throw new Error("Unresolved compilation problems: \n\tQueue cannot be resolved to a type\n\tQueue cannot be resolved to a type\n"); }

	/**
	 * One overload names the receiver by String and the other by Queue, the same split as
	 * MsgServiceData and MsgQueueData.
	 */
	public void send(MANGOMessage msg, String receiver) { throw new Error("Unresolved compilation problem: \n\tMANGOMessage cannot be resolved to a type\n"); }
	
	public void send(MANGOMessage msg, Queue receiver) { throw new Error("Unresolved compilation problems: \n\tMANGOMessage cannot be resolved to a type\n\tQueue cannot be resolved to a type\n"); }

	/**
	 * Results and parameters travel as a Vector of ArrayList<String>, with one inner list per
	 * entry.
	 */
	public void reportResults(String str, Vector<ArrayList<String>> results) { throw new Error("Unresolved compilation problem: \n"); }

	public Vector<ArrayList<String>> readArgsList() { throw new Error("Unresolved compilation problem: \n"); }
  
	public Vector<ArrayList<String>> getCommandLineParameters(String[] args) { throw new Error("Unresolved compilation problem: \n"); }
	
	public Vector<ArrayList<String>> getParametersWithLineNumber(int lNumber) { throw new Error("Unresolved compilation problem: \n"); }
	
	/**
	 * registerMe and unregisterMe take the same gnos string. Keep the two paired so that anything
	 * registerMe registers can be removed by unregisterMe.
	 */
	public void registerMe(String gnos) { throw new Error("Unresolved compilation problems: \n\tServiceRegisterRequest cannot be resolved to a type\n\tServiceRegisterRequest cannot be resolved to a type\n\tGlobalNumericOptimizationService cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a variable\n\tThe method getMyQueue() from the type CommunicationAgent refers to the missing type Queue\n\tThe method getDirectoryAgentQueue() from the type OptimizationAgent refers to the missing type Queue\n");}
	
	public void unregisterMe(String gnos) { throw new Error("Unresolved compilation problems: \n\tServiceUnregisterRequest cannot be resolved to a type\n\tServiceUnregisterRequest cannot be resolved to a type\n\tGlobalNumericOptimizationService cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a type\n\tMANGOMessage cannot be resolved to a variable\n\tThe method getMyQueue() from the type CommunicationAgent refers to the missing type Queue\n\tThe method getDirectoryAgentQueue() from the type OptimizationAgent refers to the missing type Queue\n");}

	/**
	 * unregisterAgent takes no arguments, unlike CommunicationAgent.unregister, which needs an
	 * agentId and a wait limit.
	 */
	public void unregisterAgent() { throw new Error("Unresolved compilation problem: \n"); }
	
	public void quitSender() { throw new Error("Unresolved compilation problem: \n"); }

	/** Queue of the admin agent. */
	public static final Queue ADMIN_AGENT_QUEUE = new ActiveMQQueue("ADMIN_AGENT_QUEUE");

	// Message Senders
	private SenderAgent senderAgent; 
	/**
	 * Vector synchronizes each single call, so individual adds and removes from several threads do
	 * not corrupt the list. A compound check-then-act step still needs outside locking to be
	 * atomic.
	 */
	Vector<MsgServiceData> msgs;
	Vector<MsgQueueData> msgs2;
	/**
	 * A plain Object with no state of its own. Such an object is only useful as a monitor for
	 * synchronized blocks, wait and notify.
	 */
	Object waitLock;
	
	/**
	 * sender runs as a separate Thread, so the message lists and waitLock are shared between it
	 * and the threads that call this agent.
	 */
	private Thread sender;
		
	private Queue directoryAgentQueue;
	
}
