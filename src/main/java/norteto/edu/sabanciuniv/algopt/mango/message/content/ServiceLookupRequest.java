/*
 * Names one Service to be looked up; the service can still be changed after construction, and the
 * content is typed as object-message.
 */
package norteto.edu.sabanciuniv.algopt.mango.message.content;

import norteto.edu.sabanciuniv.algopt.mango.message.MANGOMessageContent;
import norteto.edu.sabanciuniv.algopt.mango.service.Service;

public class ServiceLookupRequest extends MANGOMessageContent {

	public ServiceLookupRequest(Service requestedService) {
		super();
		this.requestedService = requestedService;
	}

	/**
	 * @return the requestedService
	 */
	public Service getRequestedService() {
		return requestedService;
	}

	/**
	 * @param requestedService the requestedService to set
	 */
	public void setRequestedService(Service requestedService) {
		this.requestedService = requestedService;
	}

	/**
	 * Declared below its accessors with no initializer; a null passed to the constructor or setter
	 * stays null.
	 */
	private Service requestedService;

	public String getType() {
		return MANGOMessageContent.CONTENT_JMS_OBJECTMESSAGE;
	}
}
