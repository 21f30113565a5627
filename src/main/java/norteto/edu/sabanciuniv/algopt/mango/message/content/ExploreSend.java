/*
 * Holds one Point under the same accessors as the explore reply, and is also typed as
 * object-message content.
 */
package norteto.edu.sabanciuniv.algopt.mango.message.content;

import norteto.edu.sabanciuniv.algopt.mango.message.MANGOMessageContent;
import norteto.edu.sabanciuniv.algopt.mango.optimization.util.Point;

public class ExploreSend extends MANGOMessageContent {
	/**
	 * Keeps the caller's Point object itself, not a copy; a null argument is stored as given.
	 */
	private Point exploreResult;

	public ExploreSend(Point exploreResult) {
		super();
		this.exploreResult = exploreResult;
	}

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
