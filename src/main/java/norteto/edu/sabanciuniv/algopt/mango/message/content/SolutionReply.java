/*
 * Message content that wraps one Solution and tags itself with the solution-reply type constant.
 */
package norteto.edu.sabanciuniv.algopt.mango.message.content;

import norteto.edu.sabanciuniv.algopt.mango.message.MANGOMessageContent;
import norteto.edu.sabanciuniv.algopt.mango.optimization.solution.Solution;

public class SolutionReply extends MANGOMessageContent {
    /**
     * Kept by reference, so later changes to the Solution object show through this content.
     */
    private Solution solution;

    public SolutionReply(Solution solution) {
        this.solution = solution;
    }

    public Solution getSolution() {
        return solution;
    }

    public void setSolution(Solution solution) {
        this.solution = solution;
    }

    @Override
    public String getType() {
        return MANGOMessageContent.SOLUTION_REPLY;
    }
}
