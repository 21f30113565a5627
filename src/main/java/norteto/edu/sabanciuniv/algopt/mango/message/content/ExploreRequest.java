package norteto.edu.sabanciuniv.algopt.mango.message.content;

import norteto.edu.sabanciuniv.algopt.mango.message.MANGOMessageContent;
import norteto.edu.sabanciuniv.algopt.mango.optimization.util.Point;

public class ExploreRequest extends MANGOMessageContent {

	/**
	 * This field is package-private, so classes in this package can replace the point without
	 * going through the setter.
	 */
	Point explorePoint;
	/**
	 * @param explorePoint the point to explore
	 */
	public ExploreRequest(Point explorePoint) {
		super();
		this.explorePoint = explorePoint;
	}
	/**
	 * @return the explorePoint
	 */
	public Point getExplorePoint() {
		return explorePoint;
	}
	/**
	 * @param explorePoint the explorePoint to set
	 */
	public void setExplorePoint(Point explorePoint) {
		this.explorePoint = explorePoint;
	}
	public String getType() {
		return MANGOMessageContent.CONTENT_JMS_OBJECTMESSAGE;
	}
}
