package norteto.edu.sabanciuniv.algopt.mango.message.content;

/**
 * Has no fields, so only its text-message type is sent.
 */
public class DirectoryRegisterRequest {

	public String getType() {
		return MANGOMessageContent.CONTENT_JMS_TEXTMESSAGE;
	}
	
	
	
}
