/*
 * Runs one full exchange against a directory and broker that are already running. Two agents join,
 * the provider registers "sphere", the client looks it up through the directory queue and sends a
 * 3-dimensional Sphere problem to the provider's queue. The provider evaluates the problem at the
 * initial point and replies at the reply-to queue. Each await takes the next message from that
 * agent's inbox, so the steps must happen in this order. At the end the service and both agents
 * are removed.
 */
package norteto.edu.sabanciuniv.algopt.mango.example;

import norteto.edu.sabanciuniv.algopt.mango.agent.ReceiverAgent;
import norteto.edu.sabanciuniv.algopt.mango.message.MANGOMessage;
import norteto.edu.sabanciuniv.algopt.mango.message.MANGOMessageContent;
import norteto.edu.sabanciuniv.algopt.mango.message.content.ServiceLookupReply;
import norteto.edu.sabanciuniv.algopt.mango.message.content.ServiceLookupRequest;
import norteto.edu.sabanciuniv.algopt.mango.message.content.SolutionReply;
import norteto.edu.sabanciuniv.algopt.mango.message.content.SolutionRequest;
import norteto.edu.sabanciuniv.algopt.mango.optimization.problem.Problem;
import norteto.edu.sabanciuniv.algopt.mango.optimization.solution.PointSolution;
import norteto.edu.sabanciuniv.algopt.mango.optimization.util.Point;
import norteto.edu.sabanciuniv.algopt.mango.service.GlobalNumericOptimizationService;

/**
 * Two agents join the directory: one offers the "sphere" service and evaluates the problems it is
 * sent, the other looks the service up and asks it for a solution.
 * 
 * Arguments: [directoryHost=localhost] [directoryPort=4444]
 */
public class Example {

	/** An agent of this example; its messages wait in its inbox. */
	static class ExampleAgent extends ReceiverAgent {
		ExampleAgent(String directoryHost, int directoryPort) {
			super(directoryHost, directoryPort);
		}

		/** Builds a message to be answered at this agent's queue. */
		MANGOMessage message(MANGOMessageContent content, String correlationID) {
			// Uses the SUCCESS status and this agent's own queue as reply-to, so any answer lands
			// back in this agent's inbox.
			return new MANGOMessage(content, correlationID, MANGOMessage.SUCCESS, getMyQueue());
		}

		/** Waits up to five seconds for a message, and ends the program when none arrives. */
		MANGOMessage await() throws InterruptedException {
			// 100 tries with 50 ms sleeps make the five seconds, plus the time spent in receive.
			for (int i = 0; i < 100; i++) {
				MANGOMessage msg = receive();
				if (msg != null) {
					return msg;
				}
				Thread.sleep(50);
			}
			System.err.println(getId() + ": no reply within five seconds");
			// Exit status 1; the return only satisfies the compiler.
			System.exit(1);
			return null;
		}
	}

	/** The sphere function, the sum of the squared coordinates. */
	static class Sphere extends Problem {
		Sphere(int dimension) {
			super("sphere", dimension);
		}

		@Override
		public double objectiveFunction(Point point) {
			// For (1, 2, 3) the sum is 1 + 4 + 9 = 14.
			double sum = 0;
			for (int i = 0; i < point.size(); i++) {
				sum += point.elementAt(i) * point.elementAt(i);
			}
			return sum;
		}
	}

	public static void main(String[] args) throws Exception {
		String host = args.length > 0 ? args[0] : "localhost";
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 4444;
		GlobalNumericOptimizationService sphere = new GlobalNumericOptimizationService("sphere");

		ExampleAgent provider = new ExampleAgent(host, port);
		ExampleAgent client = new ExampleAgent(host, port);
		System.out.println("joined: provider " + provider.getId() + ", client " + client.getId());

		provider.registerMe("sphere");
		System.out.println("registered: "
				+ provider.await().getContent().getClass().getSimpleName());

		// Sent straight to the directory queue with correlation "lookup"; the directory answers at
		// the client's queue.
		client.send(client.message(new ServiceLookupRequest(sphere), "lookup"),
				client.getDirectoryAgentQueue());
		ServiceLookupReply found = (ServiceLookupReply) client.await().getContent();
		System.out.println("lookup: found " + found.getServiceFound() + ", providers "
				+ found.getProviderAgents().keySet());

		Problem problem = new Sphere(3);
		problem.setInitialPoints(new Point[] {new Point(new double[] {1, 2, 3})});
		// Takes the first provider id in the map; if the map is empty, next() throws
		// NoSuchElementException.
		client.send(client.message(new SolutionRequest(sphere, problem), "solve"),
				found.getProviderAgents().get(found.getProviderAgents().keySet().iterator().next()));

		MANGOMessage request = provider.await();
		Problem received = ((SolutionRequest) request.getContent()).getProblem();
		Point start = received.getInitialPoints()[0];
		// The solution is just the start point with its value, 14 for (1, 2, 3); nothing is
		// optimized.
		PointSolution solution = new PointSolution(start, received.objectiveFunction(start), null,
				null);
		// Reusing the request's correlation ID lets the client tie the reply to "solve".
		provider.send(provider.message(new SolutionReply(solution), request.getCorrelationID()),
				request.getReplyTo());
		System.out.println("request from " + request.getSenderAgentID() + ": " + received.getName()
				+ " at " + start);

		PointSolution answer = (PointSolution) ((SolutionReply) client.await().getContent())
				.getSolution();
		System.out.println("reply: f" + answer.getPoint() + " = " + answer.getfVal());

		// This form names a service and not a queue, and nothing here reads its reply from the
		// inbox, so the program only sleeps one second.
		client.send(new MANGOMessage(new ServiceLookupRequest(sphere)), "sphere");
		Thread.sleep(1000);
		System.out.println("sender thread: asked the directory for sphere (see its log above)");

		provider.unregisterMe("sphere");
		System.out.println("service unregistered: "
				+ provider.await().getContent().getClass().getSimpleName());
		// For each agent: leave the directory, stop the sender thread, then kill the agent.
		for (ExampleAgent agent : new ExampleAgent[] {provider, client}) {
			agent.unregisterAgent();
			agent.quitSender();
			agent.kill();
		}
		System.out.println("both agents left");
	}
}
