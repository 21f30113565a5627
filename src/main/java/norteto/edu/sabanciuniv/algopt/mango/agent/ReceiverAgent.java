package norteto.edu.sabanciuniv.algopt.mango.agent;

import java.util.LinkedList;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.ObjectMessage;

import norteto.edu.sabanciuniv.algopt.mango.message.MANGOMessage;

/**
 * A class that represents an agent which is capable of receiving messages.
 */
public abstract class ReceiverAgent extends OptimizationAgent {

    // Messages that are sent to this receiver agent
    private ConcurrentLinkedQueue<MANGOMessage> inbox = new ConcurrentLinkedQueue<MANGOMessage>();


    public ReceiverAgent(String directoryAgentAddress, int directoryAgentPort) {
        super(directoryAgentAddress, directoryAgentPort);
    }

    /**
     * Receives the incoming messages and stores them in the inbox.
     */
    public void onMessage(Message msg) {
        try {
            inbox.add((MANGOMessage) ((ObjectMessage)msg).getObject());
        } catch (JMSException e) {
            logger.error(e.getMessage());
        }
    }
    
    /**
     * @return a single message from the receiver's inbox, or null if it is empty
     */
    public MANGOMessage receive() {
        MANGOMessage temp = null;
        if (inbox.isEmpty() == false) {
            temp = inbox.poll();
        }
        return temp;
    }
    
    /**
     * @return all messages in the receiver's inbox
     */
    public LinkedList<MANGOMessage> receiveAll() {
        LinkedList<MANGOMessage> temp = new LinkedList<MANGOMessage>();
        MANGOMessage msg;
        while ((msg = inbox.poll()) != null) {
            temp.add(msg);
        }
        return temp;
    }
}
