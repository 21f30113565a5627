package norteto.edu.sabanciuniv.algopt.mango.agent;

import javax.jms.JMSException;
import javax.jms.Queue;

import org.apache.activemq.command.ActiveMQQueue;

import norteto.edu.sabanciuniv.algopt.mango.message.MANGOMessage;

/**
 * Builds the MANGOMessages that a SenderAgent caches and sends them from its agent. A built
 * message knows the queue it is for through its receiver.
 */
public class MessageSender {

	private CommunicationAgent agent;

	public MessageSender(CommunicationAgent agent) {
		super();
		this.agent = agent;
	}

	/**
	 * Addresses <i>msg</i> to <i>receiver</i>.
	 * 
	 * @return the same message
	 */
	public MANGOMessage buildMsg(Queue receiver, MANGOMessage msg) {
		msg.setReceiver(receiver);
		return msg;
	}

	/**
	 * Builds a message for <i>receiver</i> whose reply-to is the queue named <i>queueName</i>.
	 */
	public MANGOMessage buildMsg(Queue receiver, String queueName) {
		MANGOMessage msg = new MANGOMessage();
		msg.setReceiver(receiver);
		msg.setReplyTo(new ActiveMQQueue(queueName));
		return msg;
	}

	public MANGOMessage buildMsgForAgentQueue(Queue receiver, MANGOMessage msg) {
		return buildMsg(receiver, msg);
	}

	public MANGOMessage buildMsgForAgentQueue(Queue receiver, String queueName) {
		return buildMsg(receiver, queueName);
	}

	/**
	 * Builds a message of type <i>request</i> for <i>receiver</i>, to be answered at
	 * <i>replyTo</i>.
	 */
	public MANGOMessage msg(Queue receiver, String request, Queue replyTo) {
		MANGOMessage msg = new MANGOMessage();
		msg.setMessageType(request);
		msg.setReceiver(receiver);
		msg.setReplyTo(replyTo);
		return msg;
	}

	public MANGOMessage msg(Queue receiver, MANGOMessage msg) {
		return buildMsg(receiver, msg);
	}

	public MANGOMessage msgForAgentQueue(Queue receiver, MANGOMessage msg) {
		return msg(receiver, msg);
	}

	/**
	 * Sends <i>msg</i> to <i>queue</i> from the agent.
	 */
	public void send(Queue queue, MANGOMessage msg) throws JMSException {
		agent.send(msg, queue, 0);
	}

	/**
	 * Sends <i>msg</i> to its receiver, to be answered at the queue of <i>replyAgent</i>.
	 */
	public void sendGetRequest(MANGOMessage msg, CommunicationAgent replyAgent)
			throws JMSException {
		msg.setReplyTo(replyAgent.getMyQueue());
		send(msg.getReceiver(), msg);
	}

	/**
	 * Sends the request for the queue of <i>msg</i> to its receiver, to be answered at the
	 * agent's queue. The caller keeps <i>msg</i> until the reply names its queue.
	 */
	public void sendResumeRequest(MANGOMessage request, MANGOMessage msg) throws JMSException {
		sendGetRequest(request, agent);
	}
}
