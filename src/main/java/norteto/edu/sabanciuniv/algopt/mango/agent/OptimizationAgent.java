/*
 * Agent that, on construction, registers with a directory server over a socket and then joins the
 * message broker the directory names, using the id and queue it assigns. Outgoing traffic takes
 * two routes: messages addressed to a queue are sent at once, while messages addressed by name are
 * appended to a vector shared with a SenderAgent, which runs on its own daemon thread with its own
 * broker connection, and a shared lock is notified. Helpers read run parameters from args.txt or
 * the command line and append result rows to a file.
 */
package norteto.edu.sabanciuniv.algopt.mango.agent;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

import javax.jms.Queue;

import org.apache.activemq.command.ActiveMQQueue;

import norteto.edu.sabanciuniv.algopt.mango.message.MANGOMessage;
import norteto.edu.sabanciuniv.algopt.mango.message.content.DirectoryRegisterReply;
import norteto.edu.sabanciuniv.algopt.mango.message.content.DirectoryRegisterRequest;
import norteto.edu.sabanciuniv.algopt.mango.message.content.ServiceRegisterRequest;
import norteto.edu.sabanciuniv.algopt.mango.message.content.ServiceUnregisterRequest;
import norteto.edu.sabanciuniv.algopt.mango.service.GlobalNumericOptimizationService;

public abstract class OptimizationAgent extends CommunicationAgent {
	public OptimizationAgent(String directoryAgentAddress, 
			int directoryAgentPort) {
		super();
		initOptimizationAgent(directoryAgentAddress, directoryAgentPort);
	}

	private void initOptimizationAgent(String directoryAgentAddress, 
			int directoryAgentPort) {
		this.directoryAgentAddress = directoryAgentAddress;
		this.directoryAgentPort = directoryAgentPort;
		// Blocks up to 30 s for the directory; the reply supplies the agent id, its queue, the
		// directory queue and the broker host and port.
		DirectoryRegisterReply reply = (DirectoryRegisterReply) requestAndWaitResponse(
				new DirectoryRegisterRequest(getAuthentication(), getClass().getName()), 30 * 1000);
		directoryAgentQueue = reply.getDirectoryAgentQueue();
		String queueConnectionName = "tcp://" + reply.getMsgProviderAddress() + ":"
				+ reply.getMsgProviderPort();
		initCommunicationAgent(reply.getAgentId(), getAuthentication(), reply.getAgentId(),
				queueConnectionName, reply.getAgentQueue());

		msgs = new Vector<MsgServiceData>();
		msgs2 = new Vector<MsgQueueData>();
		waitLock = new Object();
		String senderName = getId() + "Sender";
		// The sender is given the same msgs, msgs2 and waitLock objects, so both sides see one set
		// of pending lists.
		senderAgent = new SenderAgent(senderName, 0, msgs, msgs2, waitLock);
		senderAgent.initCommunicationAgent(senderName, getAuthentication(), senderName,
				queueConnectionName, null);
		senderAgent.setDirectoryQueueName(directoryAgentQueue);
		sender = new Thread(senderAgent, senderName);
		// As a daemon, the sender thread does not keep the JVM alive after the other threads end.
		sender.setDaemon(true);
		sender.start();
	}

	public Queue getDirectoryAgentQueue() {
		return directoryAgentQueue;
	}
	
	public void setDirectoryQueueName(Queue directoryAgentQueue) {
		this.directoryAgentQueue = directoryAgentQueue;
	}

	public void send(MANGOMessage msg, String receiver) {
		msgs.add(new MsgServiceData(msg, msg.getCorrelationID(), receiver));
		// notify must be called while holding waitLock's monitor; it wakes one thread waiting on
		// that lock.
		synchronized (waitLock) {
			waitLock.notify();
		}
	}
	
	public void send(MANGOMessage msg, Queue receiver) {
		sendMessage(msg, receiver);
	}

	public void reportResults(String fileName, Vector<ArrayList<String>> results) {
		// The true flag appends, so repeated runs add rows rather than overwrite; each row is its
		// entries joined by single spaces.
		try (PrintWriter out = new PrintWriter(new FileWriter(fileName, true))) {
			for (ArrayList<String> entry : results) {
				out.println(String.join(" ", entry));
			}
		} catch (IOException e) {
			logger.error("Cannot write results to " + fileName + ": " + e);
		}
	}

	public Vector<ArrayList<String>> readArgsList() {
		Vector<ArrayList<String>> argsList = new Vector<ArrayList<String>>();
		try {
			for (String line : Files.readAllLines(Paths.get(ARGS_FILE))) {
				// Trims, then splits on whitespace, so "  5 10 " gives [5, 10]; a blank line gives
				// a list holding one empty string. If the file cannot be read, the list stays
				// empty.
				argsList.add(new ArrayList<String>(Arrays.asList(line.trim().split("\\s+"))));
			}
		} catch (IOException e) {
			logger.error("Cannot read " + ARGS_FILE + ": " + e);
		}
		return argsList;
	}
  
	public Vector<ArrayList<String>> getCommandLineParameters(String[] args) {
		Vector<ArrayList<String>> parameters = new Vector<ArrayList<String>>();
		parameters.add(new ArrayList<String>(Arrays.asList(args)));
		return parameters;
	}
	
	public Vector<ArrayList<String>> getParametersWithLineNumber(int lNumber) {
		Vector<ArrayList<String>> parameters = new Vector<ArrayList<String>>();
		// lNumber is 1-based, so 1 picks the first line; a number beyond the file's lines throws
		// an index exception, and the whole file is reread on each call.
		parameters.add(readArgsList().get(lNumber - 1));
		return parameters;
	}
	
	public void registerMe(String gnos) {
		MANGOMessage msg = new MANGOMessage(new ServiceRegisterRequest(
				new GlobalNumericOptimizationService(gnos)), null, MANGOMessage.SUCCESS, getMyQueue());
		sendMessage(msg, getDirectoryAgentQueue());
	}
	
	public void unregisterMe(String gnos) {
		MANGOMessage msg = new MANGOMessage(new ServiceUnregisterRequest(
				new GlobalNumericOptimizationService(gnos)), null, MANGOMessage.SUCCESS, getMyQueue());
		sendMessage(msg, getDirectoryAgentQueue());
	}

	public void unregisterAgent() {
		unregister(getId(), 30 * 1000);
	}
	
	public void quitSender() {
		sender.interrupt();
		senderAgent.kill();
	}

	/** File that readArgsList reads, one entry a line, in the working directory. */
	public static final String ARGS_FILE = "args.txt";

	/** Queue of the admin agent. */
	public static final Queue ADMIN_AGENT_QUEUE = new ActiveMQQueue("ADMIN_AGENT_QUEUE");

	// Message Senders
	private SenderAgent senderAgent; 
	Vector<MsgServiceData> msgs;
	Vector<MsgQueueData> msgs2;
	Object waitLock;
	
	private Thread sender;
		
	private Queue directoryAgentQueue;
	
}
