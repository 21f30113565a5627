package norteto.edu.sabanciuniv.algopt.mango.message.content;

/**
 * Has no fields; only its object-message type is sent.
 */
public class RefrainRequest{

	public String getType() {
		return MANGOMessageContent.CONTENT_JMS_OBJECTMESSAGE;
	}
}
