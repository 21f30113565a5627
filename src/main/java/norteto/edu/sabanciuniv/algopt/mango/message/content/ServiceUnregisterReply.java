/*
 * Content with no payload: the type constant that getType returns is all it carries.
 */
package norteto.edu.sabanciuniv.algopt.mango.message.content;

import norteto.edu.sabanciuniv.algopt.mango.message.MANGOMessageContent;

public class ServiceUnregisterReply extends MANGOMessageContent {
    @Override
    public String getType() {
        return MANGOMessageContent.SERVICE_UNREGISTER_REPLY;
    }
}
