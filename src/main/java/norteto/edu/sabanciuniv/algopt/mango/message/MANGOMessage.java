package norteto.edu.sabanciuniv.algopt.mango.message;

import java.io.Serializable;

import javax.jms.Message;
import javax.jms.ObjectMessage;
import javax.jms.Queue;

/**
 * A container class for messages transmitted between MANGO agents.
 */
public class MANGOMessage implements Serializable {

    private String senderAgentID;
    private Object authentication;
    private String messageType;
    private String messageID;
    private String correlationID;
    private int status;
    private Queue replyTo;
    private Queue receiver;
    private MANGOMessageContent content;
    public static final int SUCCESS = 1;
    public static final int ERROR = 0;
    /** Constants for error statuses */
    public static final int AGENT_NOT_REGISTERED_ERROR = 10;
    public static final int AGENT_REGISTRATION_ERROR = 20;
    public static final int AGENT_UNREGISTRATION_ERROR = 21;
    public static final int SERVICE_REGISTRATION_ERROR = 22;
    public static final int SERVICE_UNREGISTRATION_ERROR = 23;
    
    /**
     * Constructs an empty message object.
     */
    public MANGOMessage() {
    }

    /**
     * Constructs a message with the given <code>MANGOMessageContent</code>.
     * Additional arguments may be set later by using the accessor methods.
     * 
     * @param msgContent
     *            The MANGOMessageContent object containing all the necessary
     *            data.
     */
    public MANGOMessage(MANGOMessageContent msgContent) {
        init(null, null, msgContent.getType(), null, null, SUCCESS, null, msgContent);
    }

        /**
     * Constructs a MANGO message with the given parameters.
     *
     * @param msgContent The MANGOMessageContent object representing the content
     *                   of this MANGOMessage.
     * @param correlationID String representation of the correlation ID of this
     *                   message.
     * @param status Integer value representing the status of this message.
     * @param replyTo Queue to reply to.
     */
    public MANGOMessage(MANGOMessageContent msgContent, String correlationID, int status, Queue replyTo){
        init(null, null, msgContent.getType(), null, correlationID, status, replyTo, msgContent);
    }
    
    void init(String senderAgentID, Object authentication, String messageType, String messageID, String correlationID, int status, Queue replyTo, MANGOMessageContent content) {
        this.senderAgentID = senderAgentID;
        this.authentication = authentication;
        this.messageType = messageType;
        this.messageID = messageID;
        this.correlationID = correlationID;
        this.status = status;
        this.replyTo = replyTo;
        this.content = content;
    }

    /**
     * Extracts the MANGOMessage object transferred in this JMS message.
     * 
     * @param msg The JMS Message whose MANGOMessage content is requested.
     * @return <code>MANGOMessage</code> object stored in this JMS message.
     */
    public static MANGOMessage extract(Message msg) {
        ObjectMessage objMsg = (ObjectMessage) msg;
        Object obj = null;

        try {
            obj = objMsg.getObject();
        } catch (Exception e) {
            // an unreadable payload yields null
        }

        return (MANGOMessage) obj;
    }

    /**
     * @return the class name of the content.
     */
    public String getContentClass() {
        return content.getClass().getName();
    }

    public Object getAuthentication() {
        return authentication;
    }

    public void setAuthentication(Object authentication) {
        this.authentication = authentication;
    }

    public MANGOMessageContent getContent() {
        return content;
    }

    public void setContent(MANGOMessageContent content) {
        this.content = content;
    }

    public String getCorrelationID() {
        return correlationID;
    }

    public void setCorrelationID(String correlationID) {
        this.correlationID = correlationID;
    }

    public String getMessageID() {
        return messageID;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public Queue getReplyTo() {
        return replyTo;
    }

    public void setReplyTo(Queue replyTo) {
        this.replyTo = replyTo;
    }

    /**
     * @return the queue this message is built for.
     */
    public Queue getReceiver() {
        return receiver;
    }

    public void setReceiver(Queue receiver) {
        this.receiver = receiver;
    }

    public String getSenderAgentID() {
        return senderAgentID;
    }

    public void setSenderAgentID(String senderAgentID) {
        this.senderAgentID = senderAgentID;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
