/*
 * Abstract serializable base for the payloads carried in MANGOMessage. It names each message type
 * and each JMS message kind as a String constant whose value equals its own name. Each subclass
 * reports its type through getType, and MANGOMessage's content constructors copy that result into
 * their messageType field.
 */
package norteto.edu.sabanciuniv.algopt.mango.message;

import java.io.Serializable;

public abstract class MANGOMessageContent implements Serializable{

    /** Message types. */
    public static final String DIRECTORY_REGISTER_REQUEST = "DIRECTORY_REGISTER_REQUEST";
    /**
     * Most types come in pairs, a _REQUEST and its _REPLY, and some also have a _SEND form.
     */
    public static final String DIRECTORY_REGISTER_REPLY = "DIRECTORY_REGISTER_REPLY";
    public static final String DIRECTORY_UNREGISTER_REQUEST = "DIRECTORY_UNREGISTER_REQUEST";
    public static final String DIRECTORY_UNREGISTER_REPLY = "DIRECTORY_UNREGISTER_REPLY";
    public static final String SERVICE_LOOKUP_REQUEST = "SERVICE_LOOKUP_REQUEST";
    public static final String SERVICE_LOOKUP_REPLY = "SERVICE_LOOKUP_REPLY";
    public static final String SERVICE_REGISTER_REQUEST = "SERVICE_REGISTER_REQUEST";
    public static final String SERVICE_REGISTER_REPLY = "SERVICE_REGISTER_REPLY";
    public static final String SERVICE_UNREGISTER_REQUEST = "SERVICE_UNREGISTER_REQUEST";
    public static final String SERVICE_UNREGISTER_REPLY = "SERVICE_UNREGISTER_REPLY";
    public static final String SOLUTION_REQUEST = "SOLUTION_REQUEST";
    public static final String SOLUTION_REPLY = "SOLUTION_REPLY";
    public static final String SOLUTION_SEND = "SOLUTION_SEND";
    public static final String REFRAIN_REQUEST = "REFRAIN_REQUEST";
    public static final String REFRAIN_REPLY = "REFRAIN_REPLY";
    public static final String REFRAIN_SEND = "REFRAIN_SEND";
    public static final String UNKNOWN_CONTENT = "UNKNOWN_CONTENT";
    public static final String EXPLORE_REQUEST = "EXPLORE_REQUEST";
    public static final String EXPLORE_REPLY = "EXPLORE_REPLY";
    public static final String EXPLORE_SEND = "EXPLORE_SEND";
    public static final String PING_REQUEST = "PING_REQUEST";
    public static final String PING_REPLY = "PING_REPLY";
    public static final String GET_QUEUE_REQUEST = "GET_QUEUE_REQUEST";
    public static final String GET_QUEUE_REPLY = "GET_QUEUE_REPLY";
    public static final String RESUME_RECEIVER_QUEUE_REQUEST = "RESUME_RECEIVER_QUEUE_REQUEST";

    /** JMS message kinds that a content travels in. */
    public static final String CONTENT_JMS_OBJECTMESSAGE = "CONTENT_JMS_OBJECTMESSAGE";
    /**
     * Compared as Strings, so equals is needed rather than ==, unless both sides are these same
     * constants.
     */
    public static final String CONTENT_JMS_TEXTMESSAGE = "CONTENT_JMS_TEXTMESSAGE";

    /**
     * Called by the MANGOMessage content constructors, which therefore need a non-null content;
     * its result becomes the messageType of that message.
     */
    public abstract String getType();
}
