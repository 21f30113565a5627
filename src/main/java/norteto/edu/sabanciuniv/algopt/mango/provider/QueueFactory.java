package norteto.edu.sabanciuniv.algopt.mango.provider;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.Session;

public class QueueFactory {
	
	public QueueFactory() {
	}

	/**
	 * Static, so no instance is needed. Returns the queue of the given name, made through a
	 * session of <i>connection</i>.
	 */
	public static Queue createQueue(Connection connection, String queueName) throws JMSException {
		Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
		try {
			return session.createQueue(queueName);
		} finally {
			session.close();
		}
	}
	
}
