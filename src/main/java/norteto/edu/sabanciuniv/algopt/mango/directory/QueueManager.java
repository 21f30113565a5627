/*
 * Deletes a queue from an ActiveMQ broker over JMX. removeQueue(String) opens a connector to the
 * stored URL and keeps it in a field. It then passes the MBean connection to the private overload,
 * which invokes the broker's removeQueue operation, and close() later shuts that connector.
 * Checked exceptions are printed and swallowed, so callers get no sign that a removal failed.
 */
package norteto.edu.sabanciuniv.algopt.mango.directory;

import java.io.IOException;
import java.net.MalformedURLException;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanServerConnection;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

/**
 * 
 * Class will delete a queue in ActiveMQ, which can be persisted on disk
 * 
 */
public class QueueManager {

    private String amqJmxUrl;
    private JMXConnector connector;

    /**
     * Only stores the URL; no connection is made until removeQueue is called.
     */
    public QueueManager(String amqJmxUrl) {
        this.amqJmxUrl = amqJmxUrl;

    }

    /**
     * Connects to the broker over JMX and removes the given queue.
     * 
     * @param queueName
     */
    public void removeQueue(String queueName) {
        JMXServiceURL url;
        try {
            url = new JMXServiceURL(amqJmxUrl);
            // Each call opens a new connector and replaces the field, so close acts on the one
            // from the latest call.
            this.connector = JMXConnectorFactory.connect(url);
            MBeanServerConnection connection = connector.getMBeanServerConnection();
            removeQueue(connection, queueName);
        } catch (MalformedURLException e) {

            e.printStackTrace();
        } catch (IOException e) {

            e.printStackTrace();
        }
    }

    public void close() {
        // The connector is only set by removeQueue, so close must follow at least one such call.
        try {
            this.connector.close();
        } catch (IOException e) {

            e.printStackTrace();
        }
    }

    /** Removes the queue through the broker's MBean */
    private void removeQueue(MBeanServerConnection connection, String queueName) {
        ObjectName brokerMbean;
        try {
            brokerMbean = new ObjectName(
                    "org.apache.activemq:type=Broker,brokerName=localhost");

            // Parameters and signature match by position; the String type in the signature selects
            // the one-argument removeQueue operation of the broker MBean.
            Object[] params = { queueName };
            String[] signature = { "java.lang.String" };
            connection.invoke(brokerMbean, "removeQueue", params, signature);
        } catch (MalformedObjectNameException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (InstanceNotFoundException e) {
            e.printStackTrace();
        } catch (MBeanException e) {
            e.printStackTrace();
        } catch (ReflectionException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
