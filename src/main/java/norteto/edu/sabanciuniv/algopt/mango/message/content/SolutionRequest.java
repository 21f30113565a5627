/*
 * Message content that pairs a Service with a Problem and is tagged as a solution request. The
 * constructor sets both together, and the setters can replace them one at a time.
 */
package norteto.edu.sabanciuniv.algopt.mango.message.content;

import norteto.edu.sabanciuniv.algopt.mango.message.MANGOMessageContent;
import norteto.edu.sabanciuniv.algopt.mango.optimization.problem.Problem;
import norteto.edu.sabanciuniv.algopt.mango.service.Service;

public class SolutionRequest extends MANGOMessageContent {
    /**
     * Neither field is checked for null, so either may be absent if null was passed in.
     */
    private Service service;
    private Problem problem;

    public SolutionRequest(Service service, Problem problem) {
        this.service = service;
        this.problem = problem;
    }

    public Problem getProblem() {
        return problem;
    }

    public Service getService() {
        return service;
    }

    public void setProblem(Problem problem) {
        this.problem = problem;
    }

    public void setService(Service service) {
        this.service = service;
    }

    @Override
    public String getType() {
        return MANGOMessageContent.SOLUTION_REQUEST;
    }
}
