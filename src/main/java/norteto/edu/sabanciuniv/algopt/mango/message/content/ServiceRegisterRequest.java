/*
 * Message content that carries one Service to be registered and reports its kind through getType.
 */
package norteto.edu.sabanciuniv.algopt.mango.message.content;

import norteto.edu.sabanciuniv.algopt.mango.message.MANGOMessageContent;
import norteto.edu.sabanciuniv.algopt.mango.service.Service;

public class ServiceRegisterRequest extends MANGOMessageContent {
    /**
     * Stored by reference exactly as given; the constructor and setter neither copy it nor check
     * it for null.
     */
    private Service serviceToRegister;

    public ServiceRegisterRequest(Service service) {
        this.serviceToRegister = service;
    }

    public Service getServiceToRegister() {
        return serviceToRegister;
    }

    public void setServiceToRegister(Service serviceToRegister) {
        this.serviceToRegister = serviceToRegister;
    }

    @Override
    public String getType() {
        return MANGOMessageContent.SERVICE_REGISTER_REQUEST;
    }   
}
