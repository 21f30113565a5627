/*
 * Wraps one Point as the result of an explore step, readable and replaceable through its
 * accessors, and reports object-message content as its type.
 */
package norteto.edu.sabanciuniv.algopt.mango.message.content;

import norteto.edu.sabanciuniv.algopt.mango.message.MANGOMessageContent;
import norteto.edu.sabanciuniv.algopt.mango.optimization.util.Point;

public class ExploreReply extends MANGOMessageContent {

	public ExploreReply(Point exploreResult) {
		super();
		this.exploreResult = exploreResult;
	}
	/**
	 * Declared after the constructor but has no initializer, so the constructor's assignment
	 * stands.
	 */
	private Point exploreResult;
	/**
	 * @return the exploreResult
	 */
	public Point getExploreResult() {
		return exploreResult;
	}
	/**
	 * @param exploreResult the exploreResult to set
	 */
	public void setExploreResult(Point exploreResult) {
		this.exploreResult = exploreResult;
	}
	public String getType() {
		return MANGOMessageContent.CONTENT_JMS_OBJECTMESSAGE;
	}
}
