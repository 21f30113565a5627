/*
 * Returns a region to refrain from as a Vector of Circle objects; the vector is kept by reference,
 * and the content type is object-message.
 */
package norteto.edu.sabanciuniv.algopt.mango.message.content;

import java.util.Vector;

import norteto.edu.sabanciuniv.algopt.mango.message.MANGOMessageContent;
import norteto.edu.sabanciuniv.algopt.mango.optimization.util.Circle;

public class RefrainReply extends MANGOMessageContent {

	public RefrainReply(Vector<Circle> refrainedRegion) {
		super();
		this.refrainedRegion = refrainedRegion;
	}

	/**
	 * Package-private, so classes in this package can read or replace it without the accessors.
	 */
	Vector<Circle> refrainedRegion;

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
