/*
 * Starts a non-persistent broker with a JMX connector on a free port and creates the queue
 * "Agent7" through the broker's admin view. QueueManager then connects through the JMX service URL
 * and removes that queue. queuesNamed counts the broker queues whose destinationName matches,
 * which must drop from 1 to 0. The broker is stopped in the finally block either way.
 */
package norteto.edu.sabanciuniv.algopt.mango.directory;

import static org.junit.Assert.assertEquals;

import java.net.ServerSocket;
import java.util.Arrays;

import javax.management.ObjectName;

import org.apache.activemq.broker.BrokerService;
import org.junit.Test;

public class QueueManagerTest {

	private static long queuesNamed(BrokerService broker, String name) throws Exception {
		ObjectName[] queues = broker.getAdminView().getQueues();
		return Arrays.stream(queues).filter(q -> name.equals(q.getKeyProperty("destinationName")))
				.count();
	}

	@Test
	public void removeQueueRemovesItFromTheBroker() throws Exception {
		int jmxPort;
		try (ServerSocket free = new ServerSocket(0)) {
			jmxPort = free.getLocalPort();
		}
		BrokerService broker = new BrokerService();
		broker.setPersistent(false);
		broker.getManagementContext().setCreateConnector(true);
		broker.getManagementContext().setConnectorHost("localhost");
		broker.getManagementContext().setConnectorPort(jmxPort);
		broker.start();
		try {
			// Waits up to 10 s, in 100 ms steps, for the JMX connector before QueueManager
			// connects to it.
			for (int i = 0; i < 100 && !broker.getManagementContext().isConnectorStarted(); i++) {
				Thread.sleep(100);
			}
			broker.getAdminView().addQueue("Agent7");
			assertEquals(1, queuesNamed(broker, "Agent7"));

			QueueManager manager = new QueueManager(
					"service:jmx:rmi:///jndi/rmi://localhost:" + jmxPort + "/jmxrmi");
			manager.removeQueue("Agent7");
			manager.close();
			assertEquals(0, queuesNamed(broker, "Agent7"));
		} finally {
			broker.stop();
		}
	}
}
