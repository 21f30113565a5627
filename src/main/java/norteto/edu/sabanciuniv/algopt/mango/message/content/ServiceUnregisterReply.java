package norteto.edu.sabanciuniv.algopt.mango.message.content;

/**
 * Carries no data, so the reply is identified only by its type string.
 */
public class ServiceUnregisterReply implements MANGOMessageContent {
    @Override
    public String getType() {
        return MANGOMessageContent.SERVICE_UNREGISTER_REPLY;
    }
}
