/*
 * Serializable holder for a sender ID, an authentication object, a status code and a content. It
 * keeps fewer fields than MANGOMessage: no type, IDs or queues.
 */
package norteto.edu.sabanciuniv.algopt.mango.message;

import java.io.Serializable;

public class MANGOMessageObject implements Serializable {

    private String senderAgentID;
    /**
     * Typed as Object; Java serialization of this holder fails unless the stored object is itself
     * serializable.
     */
    private Object authentication;
    private int status;
    private MANGOMessageContent content;

    /**
     * Stores all four values without checks, so nulls are kept.
     */
    public MANGOMessageObject(String senderAgentID, Object authentication, int status, MANGOMessageContent content) {
        this.senderAgentID = senderAgentID;
        this.authentication = authentication;
        this.status = status;
        this.content = content;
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
