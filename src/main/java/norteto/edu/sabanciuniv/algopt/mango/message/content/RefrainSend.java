/*
 * Sends a refrained region as a Vector of Circle objects, with the same field and accessors as the
 * refrain reply and an object-message type.
 */
package norteto.edu.sabanciuniv.algopt.mango.message.content;

import java.util.Vector;

import norteto.edu.sabanciuniv.algopt.mango.message.MANGOMessageContent;
import norteto.edu.sabanciuniv.algopt.mango.optimization.util.Circle;

public class RefrainSend extends MANGOMessageContent {

	/**
	 * Package-private and stored without copying, so edits to the caller's vector show through
	 * here.
	 */
	Vector<Circle> refrainedRegion;

	public RefrainSend(Vector<Circle> refrainedRegion) {
		super();
		this.refrainedRegion = refrainedRegion;
	}

	/**
	 * @return the refrainedRegion
	 */
	public Vector<Circle> getRefrainedRegion() {
		return refrainedRegion;
	}

	/**
	 * @param refrainedRegion the refrainedRegion to set
	 */
	public void setRefrainedRegion(Vector<Circle> refrainedRegion) {
		this.refrainedRegion = refrainedRegion;
	}

	public String getType() {
		return MANGOMessageContent.CONTENT_JMS_OBJECTMESSAGE;
	}
}
