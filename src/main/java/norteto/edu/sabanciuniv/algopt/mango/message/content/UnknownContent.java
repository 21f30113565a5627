/*
 * Content with no payload, tagged with the unknown-content constant that getType returns.
 */
package norteto.edu.sabanciuniv.algopt.mango.message.content;

import norteto.edu.sabanciuniv.algopt.mango.message.MANGOMessageContent;

public class UnknownContent extends MANGOMessageContent {
    @Override
    public String getType() {
        return MANGOMessageContent.UNKNOWN_CONTENT;
    }
}
