package norteto.edu.sabanciuniv.algopt.mango.message.content;

/**
 * Has no fields; only its object-message type identifies this reply.
 */
public class ServiceRegisterReply{

	public String getType() {
		return MANGOMessageContent.CONTENT_JMS_OBJECTMESSAGE;
	}
}
