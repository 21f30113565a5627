/*
 * Starts an embedded, non-persistent ActiveMQ broker and a DirectoryServer in this JVM, each on a
 * free loopback port, then creates two agents that all tests share. The tests cover joining,
 * registering and looking up services, concurrent registration, request and reply between agents,
 * the sender thread's directory requests, draining the inbox during delivery, resuming held
 * messages, leaving the directory, the args file, and stopping the sender thread. The tests share
 * the provider and client inboxes, so a test must read only the replies it causes itself.
 */
package norteto.edu.sabanciuniv.algopt.mango.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.command.ActiveMQObjectMessage;
import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import norteto.edu.sabanciuniv.algopt.mango.directory.DirectoryServer;
import norteto.edu.sabanciuniv.algopt.mango.message.MANGOMessage;
import norteto.edu.sabanciuniv.algopt.mango.message.MANGOMessageContent;
import norteto.edu.sabanciuniv.algopt.mango.message.content.DirectoryRegisterReply;
import norteto.edu.sabanciuniv.algopt.mango.message.content.DirectoryRegisterRequest;
import norteto.edu.sabanciuniv.algopt.mango.message.content.DirectoryUnregisterReply;
import norteto.edu.sabanciuniv.algopt.mango.message.content.DirectoryUnregisterRequest;
import norteto.edu.sabanciuniv.algopt.mango.message.content.ServiceLookupReply;
import norteto.edu.sabanciuniv.algopt.mango.message.content.ServiceLookupRequest;
import norteto.edu.sabanciuniv.algopt.mango.message.content.ServiceRegisterReply;
import norteto.edu.sabanciuniv.algopt.mango.message.content.ServiceUnregisterReply;
import norteto.edu.sabanciuniv.algopt.mango.message.content.SolutionReply;
import norteto.edu.sabanciuniv.algopt.mango.message.content.SolutionRequest;
import norteto.edu.sabanciuniv.algopt.mango.optimization.problem.Problem;
import norteto.edu.sabanciuniv.algopt.mango.optimization.solution.PointSolution;
import norteto.edu.sabanciuniv.algopt.mango.service.GlobalNumericOptimizationService;

/**
 * Agents against a broker and a directory started in this JVM.
 */
public class AgentRuntimeTest {

	/**
	 * Reads directoryPort when it is created, so agents can exist only after
	 * startBrokerAndDirectory has set it.
	 */
	static class TestAgent extends ReceiverAgent {
		TestAgent() {
			super("127.0.0.1", directoryPort);
		}
	}

	private static BrokerService broker;
	private static int directoryPort;
	private static String brokerUrl;
	private static TestAgent provider;
	private static TestAgent client;
	/**
	 * Agent threads append log lines while the test thread reads them, hence a copy-on-write list.
	 */
	private static final List<String> logged = new CopyOnWriteArrayList<String>();

	@BeforeClass
	public static void startBrokerAndDirectory() throws Exception {
		broker = new BrokerService();
		broker.setPersistent(false);
		broker.setUseJmx(false);
		// Port 0 lets the system choose a port; the real port is read back from the connector
		// before the broker starts.
		int brokerPort = broker.addConnector("tcp://127.0.0.1:0").getServer().getSocketAddress()
				.getPort();
		brokerUrl = "tcp://127.0.0.1:" + brokerPort;
		broker.start();
		// The port is found by opening a socket and closing it again, so the directory can bind
		// that port afterwards.
		try (ServerSocket free = new ServerSocket(0)) {
			directoryPort = free.getLocalPort();
		}
		// DirectoryServer.main never returns, so it runs on a daemon thread that does not keep the
		// JVM alive.
		Thread directory = new Thread(() -> {
			try {
				DirectoryServer.main(new String[] {"" + directoryPort, "127.0.0.1", "" + brokerPort});
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		directory.setDaemon(true);
		directory.start();
		// Tries to connect up to 101 times, 100 ms apart, and rethrows the last failure, so tests
		// start only once the directory accepts.
		for (int i = 0; ; i++) {
			try (Socket probe = new Socket("127.0.0.1", directoryPort)) {
				break;
			} catch (java.io.IOException e) {
				if (i == 100) {
					throw e;
				}
				Thread.sleep(100);
			}
		}
		// Captures the rendered text of every CommunicationAgent log event, for awaitLog.
		CommunicationAgent.logger.addAppender(new AppenderSkeleton() {
			protected void append(LoggingEvent event) {
				logged.add(event.getRenderedMessage());
			}

			public void close() {
			}

			public boolean requiresLayout() {
				return false;
			}
		});
		// The agents are created after the appender, so their log lines are captured.
		provider = new TestAgent();
		client = new TestAgent();
	}

	@AfterClass
	public static void stopBroker() throws Exception {
		provider.kill();
		client.kill();
		broker.stop();
	}

	/** Waits up to 10 s for a message in the agent's inbox. */
	private static MANGOMessage await(ReceiverAgent agent) throws InterruptedException {
		// 200 tries at 50 ms make the 10 s limit.
		for (int i = 0; i < 200; i++) {
			MANGOMessage msg = agent.receive();
			if (msg != null) {
				return msg;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no message for " + agent.getId());
	}

	private static void awaitLog(String text) throws InterruptedException {
		for (int i = 0; i < 200 && !logged.contains(text); i++) {
			Thread.sleep(50);
		}
		assertTrue("not logged: " + text, logged.contains(text));
	}

	private ServiceLookupReply lookup(String serviceName) throws Exception {
		// Asks the directory directly; the reply with correlation "lookup" comes back to the
		// client's inbox.
		client.send(new MANGOMessage(new ServiceLookupRequest(
				new GlobalNumericOptimizationService(serviceName)), "lookup", MANGOMessage.SUCCESS,
				client.getMyQueue()), client.getDirectoryAgentQueue());
		return (ServiceLookupReply) await(client).getContent();
	}

	@Test
	public void agentsJoinWithTheirOwnIdsAndQueues() throws Exception {
		assertNotEquals(provider.getId(), client.getId());
		assertTrue(provider.getId().matches("Agent\\d+"));
		assertEquals(provider.getId(), provider.getMyQueue().getQueueName());
		assertEquals(client.getId(), client.getMyQueue().getQueueName());
	}

	@Test
	public void registeredServiceIsFoundUntilUnregistered() throws Exception {
		provider.registerMe("sphere");
		assertTrue(await(provider).getContent() instanceof ServiceRegisterReply);
		ServiceLookupReply found = lookup("sphere");
		assertTrue(found.getServiceFound());
		// Equals the provider id because an agent's queue is named after its id, as the first test
		// checks.
		assertEquals(provider.getId(), found.getAgentQueueName());
		assertEquals(provider.getMyQueue(), found.getProviderAgents().get(provider.getId()));
		assertFalse(lookup("rosenbrock").getServiceFound());

		provider.unregisterMe("sphere");
		assertTrue(await(provider).getContent() instanceof ServiceUnregisterReply);
		// After unregistering, the set for "sphere" is empty, so the lookup finds nothing.
		assertFalse(lookup("sphere").getServiceFound());
	}

	@Test
	public void agentsRegisteringAtOnceGetDistinctIdsAndTheirOwnQueues() throws Exception {
		List<DirectoryRegisterReply> replies = new CopyOnWriteArrayList<DirectoryRegisterReply>();
		// Twenty threads use the one client at once, each waiting up to 10 s, to check that
		// replies are not mixed up between waiting callers.
		Thread[] registering = new Thread[20];
		for (int i = 0; i < registering.length; i++) {
			registering[i] = new Thread(() -> replies.add((DirectoryRegisterReply) client
					.requestAndWaitResponse(new DirectoryRegisterRequest(null, "at once"), 10000)));
			registering[i].start();
		}
		for (Thread thread : registering) {
			thread.join();
		}
		Set<String> ids = new HashSet<String>();
		for (DirectoryRegisterReply reply : replies) {
			// HashSet.add returns false on a duplicate id, which fails the test with that id.
			assertTrue("twice: " + reply.getAgentId(), ids.add(reply.getAgentId()));
			assertEquals(reply.getAgentId(), reply.getAgentQueue().getQueueName());
			// Each id is removed again so the directory keeps no test agents.
			client.unregister(reply.getAgentId(), 10000);
		}
		assertEquals(registering.length, ids.size());
	}

	@Test
	public void solutionRequestAndReplyTravelBetweenAgents() throws Exception {
		Problem problem = new Problem("flat", 2);
		// Sent straight to the provider's queue, without the directory.
		client.send(new MANGOMessage(new SolutionRequest(new GlobalNumericOptimizationService("s"),
				problem), "solve", MANGOMessage.SUCCESS, client.getMyQueue()), provider.getMyQueue());
		MANGOMessage request = await(provider);
		assertEquals(client.getId(), request.getSenderAgentID());
		assertEquals("flat", ((SolutionRequest) request.getContent()).getProblem().getName());

		PointSolution solution = new PointSolution(problem.getInitialPoints()[0]);
		provider.send(new MANGOMessage(new SolutionReply(solution), request.getCorrelationID(),
				MANGOMessage.SUCCESS, null), request.getReplyTo());
		// A fixed wait, then one drain; exactly one reply must have arrived, with the "solve"
		// correlation.
		Thread.sleep(500);
		LinkedList<MANGOMessage> replies = client.receiveAll();
		assertEquals(1, replies.size());
		assertEquals("solve", replies.get(0).getCorrelationID());
		assertEquals(solution, ((SolutionReply) replies.get(0).getContent()).getSolution());
	}

	@Test
	public void senderThreadAsksTheDirectoryAndCachesTheReply() throws Exception {
		provider.registerMe("ackley");
		await(provider);
		// two requests at once: neither may be skipped or left waiting
		client.send(new MANGOMessage(new ServiceLookupRequest(
				new GlobalNumericOptimizationService("ackley"))), "ackley");
		client.send(new MANGOMessage(new ServiceLookupRequest(
				new GlobalNumericOptimizationService("griewank"))), "griewank");
		awaitLog("SERVICE ADDED to the CACHE!!!!!!!");
		awaitLog("SERVICE NOT FOUND !!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
	}

	@Test
	public void receiveAllLosesNoMessageThatArrivesMeanwhile() throws Exception {
		// The same message object is delivered again and again; only the count matters.
		ActiveMQObjectMessage arriving = new ActiveMQObjectMessage();
		arriving.setObject(new MANGOMessage());
		int count = 200000;
		// 200000 deliveries on another thread while this thread drains the inbox, plus one last
		// drain after that thread ends; the total must match exactly.
		Thread delivering = new Thread(() -> {
			for (int i = 0; i < count; i++) {
				client.onMessage(arriving);
			}
		});
		delivering.start();
		int received = 0;
		while (delivering.isAlive()) {
			received += client.receiveAll().size();
		}
		received += client.receiveAll().size();
		assertEquals(count, received);
	}

	@Test
	public void queueReplyResumesThePendingMessagesForThatQueue() throws Exception {
		Vector<MsgQueueData> pending = new Vector<MsgQueueData>();
		// The pending vector is handed in so the test can check that the agent empties it.
		SenderAgent sender = new SenderAgent("resuming", 0, new Vector<MsgServiceData>(), pending,
				new Object());
		sender.initCommunicationAgent("resuming", null, "resuming", brokerUrl, null);
		// One held message for the client's queue, with correlation "held".
		pending.add(new MsgQueueData(new MANGOMessage(new ServiceLookupRequest(
				new GlobalNumericOptimizationService("held")), "held", MANGOMessage.SUCCESS, null),
				"held", client.getMyQueue()));
		// A queue reply naming the client's queue as receiver should make the sender agent forward
		// the held message and drop it from pending.
		MANGOMessage queueReply = new MANGOMessage();
		queueReply.setMessageType(MANGOMessageContent.GET_QUEUE_REPLY);
		queueReply.setReceiver(client.getMyQueue());
		provider.send(queueReply, sender.getMyQueue());
		assertEquals("held", await(client).getCorrelationID());
		assertTrue(pending.isEmpty());
		sender.kill();
	}

	@Test
	public void unregisteredAgentIsUnknownToTheDirectory() throws Exception {
		TestAgent leaving = new TestAgent();
		// After leaving, a second unregister request still gets a reply, whose result is false.
		leaving.unregisterAgent();
		DirectoryUnregisterReply again = (DirectoryUnregisterReply) leaving.requestAndWaitResponse(
				new DirectoryUnregisterRequest(leaving.getId()), 10000);
		assertNotNull(again);
		assertEquals(leaving.getId(), again.getAgentID());
		assertFalse(again.isResult());
		leaving.kill();
	}

	@Test
	public void reportedResultsReadBackAsParameters() throws Exception {
		File args = new File(OptimizationAgent.ARGS_FILE);
		// The file is deleted before and after, so results left from other runs cannot affect the
		// read-back.
		args.delete();
		Vector<ArrayList<String>> results = new Vector<ArrayList<String>>();
		results.add(new ArrayList<String>(Arrays.asList("sphere", "2", "0.5")));
		results.add(new ArrayList<String>(Arrays.asList("ackley", "3")));
		try {
			client.reportResults(OptimizationAgent.ARGS_FILE, results);
			assertEquals(results, client.readArgsList());
			assertEquals(results.get(1), client.getParametersWithLineNumber(2).get(0));
			assertEquals(Arrays.asList("a", "b"),
					client.getCommandLineParameters(new String[] {"a", "b"}).get(0));
		} finally {
			args.delete();
		}
	}

	@Test
	public void quitSenderEndsTheSenderThread() throws Exception {
		TestAgent quitting = new TestAgent();
		String senderName = quitting.getId() + "Sender";
		// The sender thread is named after the agent id plus "Sender"; get() throws if no such
		// thread exists.
		Thread sender = Thread.getAllStackTraces().keySet().stream()
				.filter(t -> t.getName().equals(senderName)).findFirst().get();
		assertTrue(sender.isAlive());
		quitting.quitSender();
		// Waits up to 10 s for the thread to end.
		sender.join(10000);
		assertFalse(sender.isAlive());
		quitting.unregisterAgent();
		quitting.kill();
	}
}
