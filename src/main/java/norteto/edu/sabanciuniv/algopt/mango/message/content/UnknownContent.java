package norteto.edu.sabanciuniv.algopt.mango.message.content;

/**
 * Content with no payload, whose only information is the UNKNOWN_CONTENT type.
 */
public class UnknownContent implements MANGOMessageContent {
    @Override
    public String getType() {
        return MANGOMessageContent.UNKNOWN_CONTENT;
    }
}
