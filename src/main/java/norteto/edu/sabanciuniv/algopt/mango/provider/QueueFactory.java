package norteto.edu.sabanciuniv.algopt.mango.provider;

import unnamed.Connection;
import unnamed.Queue;

public class QueueFactory {
	
	public QueueFactory() {
		throw new Error("Unresolved compilation problems: \n\tThe declared package \"edu.sabanciuniv.algopt.mango.provider\" does not match the expected package \"norteto.edu.sabanciuniv.algopt.mango.provider\"\n\tThe import javax.jms cannot be resolved\n\tThe import javax.jms cannot be resolved\n\tThe import javax.jms cannot be resolved\n\tQueue cannot be resolved to a type\n\tConnection cannot be resolved to a type\n\tSession cannot be resolved to a type\n\tSession cannot be resolved to a variable\n");
	}

	/**
	 * Static, so no instance is needed, but any call throws java.lang.Error instead of returning a
	 * Queue, so callers never receive a queue or null.
	 */
	public static Queue createQueue(Connection connection, String queueName) {
		throw new Error("Unresolved compilation problems: \n\tQueue cannot be resolved to a type\n\tConnection cannot be resolved to a type\n\tSession cannot be resolved to a type\n\tSession cannot be resolved to a variable\n");
	}
	
}
