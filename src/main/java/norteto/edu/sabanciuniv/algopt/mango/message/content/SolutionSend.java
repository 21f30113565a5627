/*
 * Message content wrapping one Solution, built like the reply type but tagged with the
 * solution-send constant instead.
 */
package norteto.edu.sabanciuniv.algopt.mango.message.content;

import norteto.edu.sabanciuniv.algopt.mango.message.MANGOMessageContent;
import norteto.edu.sabanciuniv.algopt.mango.optimization.solution.Solution;

public class SolutionSend extends MANGOMessageContent {
    /**
     * Kept by reference, with no copy or null check in the constructor or setter.
     */
    private Solution solution;

    public SolutionSend(Solution solution) {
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
        return MANGOMessageContent.SOLUTION_SEND;
    }
}
