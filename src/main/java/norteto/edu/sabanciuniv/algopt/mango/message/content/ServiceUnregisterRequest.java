/*
 * Message content naming one Service to unregister, the counterpart of the register request,
 * tagged through getType.
 */
package norteto.edu.sabanciuniv.algopt.mango.message.content;

import norteto.edu.sabanciuniv.algopt.mango.message.MANGOMessageContent;
import norteto.edu.sabanciuniv.algopt.mango.service.Service;

public class ServiceUnregisterRequest extends MANGOMessageContent {
    /**
     * Stored exactly as passed to the constructor or setter, and null is accepted without any
     * check.
     */
    private Service serviceToUnregister;

    public ServiceUnregisterRequest(Service service) {
        this.serviceToUnregister = service;
    }

    public Service getServiceToUnregister() {
        return serviceToUnregister;
    }

    public void setServiceToUnregister(Service serviceToUnregister) {
        this.serviceToUnregister = serviceToUnregister;
    }

    @Override
    public String getType() {
        return MANGOMessageContent.SERVICE_UNREGISTER_REQUEST;
    } 
}
