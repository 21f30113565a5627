package norteto.edu.sabanciuniv.algopt.mango.agent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Vector;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.ObjectMessage;
import javax.jms.Queue;

import norteto.edu.sabanciuniv.algopt.mango.message.MANGOMessage;
import norteto.edu.sabanciuniv.algopt.mango.message.MANGOMessageContent;
import norteto.edu.sabanciuniv.algopt.mango.message.content.DirectoryRegisterReply;
import norteto.edu.sabanciuniv.algopt.mango.message.content.DirectoryRegisterRequest;
import norteto.edu.sabanciuniv.algopt.mango.message.content.ServiceLookupReply;
import norteto.edu.sabanciuniv.algopt.mango.message.content.ServiceLookupRequest;
import norteto.edu.sabanciuniv.algopt.mango.service.GlobalNumericOptimizationService;

/**
 * Sends service and queue requests to the directory through the
 * directoryAgentQueue and caches the requests and replies.
 */

public class SenderAgent extends CommunicationAgent implements Runnable {

    // Contains service requests that will be sent to the directory
    private Vector<MsgServiceData> msgs;

    // Contains MANGO queue requests that will be sent to the directory
    private Vector<MsgQueueData> msgs2;

    private Object waitLock;

    // Queue of the HelperAgent associated with this class
    // (null if this class is for an AdminAgent)
    private Queue helperAgentQueue;

    // Build and send the messages of this agent
    private MessageSender messageSender = new MessageSender(this);
    private MessageSender messageSenderAdmin = new MessageSender(this);

    // Used as a simple cache, by the listener's thread and the sender thread
    Map map = Collections.synchronizedMap(new HashMap());

    // Queue of the directory agent, set through setDirectoryQueueName
    private Queue directoryAgentQueue ;
    
    public SenderAgent(String name, int id, Vector<MsgServiceData> msgs,
            Vector<MsgQueueData> msgs2, Object waitLock) {
        super();
        this.msgs = msgs;
        this.msgs2 = msgs2;

        this.waitLock = waitLock;
    }

    /**
     * Receives the incoming messages. Caches the request if the service
     * sought after in a ServiceLookupReply is found in the directory,
     * and answers a queue reply with this agent's own queue.
     */
    public void onMessage(Message msg) {
        OptimizationAgent.logger.debug("RECEIVED MESSAGE IN SENDER AGENT >> ",
                null);
        try {
            ObjectMessage objectMessage = (ObjectMessage) msg;
            MANGOMessage mangoMsg = (MANGOMessage) objectMessage.getObject();
            
            // Reply to a service lookup request sent to the directory
            if (mangoMsg.getMessageType().equals(MANGOMessageContent.SERVICE_LOOKUP_REPLY)) {
                ServiceLookupReply reply = (ServiceLookupReply) mangoMsg.getContent();
                if (reply.getServiceFound()) {
                    OptimizationAgent.logger.debug("SERVICE FOUND !!!!!!!!!!!!!!!!!!!!" , null);
                    MANGOMessage req = null;
                    
                    // SenderAgent belonging to an AdminAgent
                    if (helperAgentQueue == null) {
                        req = messageSenderAdmin.buildMsg(OptimizationAgent.ADMIN_AGENT_QUEUE,
                                reply.getAgentQueueName());
                    }
                    
                    // SenderAgent belonging to a HelperAgent
                    else {
                        req = messageSender.buildMsgForAgentQueue(helperAgentQueue,
                                reply.getAgentQueueName());

                    }
                    // offer to cache
                    map.put(req, null);
                    OptimizationAgent.logger.debug("SERVICE ADDED to the CACHE!!!!!!!");

                }
                
                // Service for the message is not found at the directory
                else {
                    OptimizationAgent.logger.debug("SERVICE NOT FOUND !!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
                }
            }
            
            // Reply to a queue request: the receiver is asked to resume
            // with this agent's queue
            else if (mangoMsg.getMessageType().equals(MANGOMessageContent.GET_QUEUE_REPLY)) {
                Queue q = mangoMsg.getReceiver();
                OptimizationAgent.logger.debug("RECEIVED GET_QUEUE_REPLY IN SA --------");

                //just respond with your own queue
                MANGOMessage receiverMsg = messageSender.msg(q,
                        MANGOMessageContent.RESUME_RECEIVER_QUEUE_REQUEST,
                        getMyQueue());
                
                // Put the msg in the cache
                map.put(receiverMsg, q);

                // Check if other messages get the same queue
                for (int i = 0; i < msgs2.size(); i++) {
                    if (!Objects.equals(q, msgs2.elementAt(i).getReceiver())) {
                        continue;
                    }
                    OptimizationAgent.logger.debug("*********RESUMING RECEIVER MESSAGE ***********"
                            + msgs2.elementAt(i).getMsg().getMessageType());
                    MANGOMessage m = msgs2.elementAt(i).getMsg();
                    m.setReplyTo(getMyQueue());
                    messageSender.send(q, m);
                    msgs2.remove(i--);
                }

            }
        } catch (JMSException e) {
            e.printStackTrace();
        }
    }

    private synchronized void handleRequests() {
        while (true) {
            try {
                MANGOMessage req = null;

                // This is the case when there is a request message to be sent to the
                // directory for one particular service.
                if (msgs.size() != 0) {
                    OptimizationAgent.logger.debug("NUMBER OF REQUESTS: " + msgs.size());
                    for (int i = 0; i < msgs.size(); i++) {
                        MsgServiceData msgQ = msgs.elementAt(i);
                        MANGOMessage testMsg = msgQ.getMsg();
                        ServiceLookupRequest cont = (ServiceLookupRequest) testMsg.getContent();
                        GlobalNumericOptimizationService service = (GlobalNumericOptimizationService) cont
                                .getRequestedService();

                        // If the request is present in the cache,
                        // do not send to the directory again
                        if (map.containsKey(msgQ.getMsg())) {
                            msgs.remove(i--);
                            continue;
                        }

                        // SenderAgent associated with an AdminAgent
                        if (helperAgentQueue == null) {
                            req = messageSenderAdmin.buildMsg(getDirectoryAgentQueue(), testMsg);
                        }
                        
                        // SenderAgent associated with a HelperAgent
                        else {
                            req = messageSender.buildMsgForAgentQueue(getDirectoryAgentQueue(),
                                    testMsg);
                        }
                        messageSenderAdmin.sendGetRequest(req, this);
                        
                        // Put the request in the cache
                        map.put(msgQ.getMsg(), null);
                        msgs.remove(i--);
                        OptimizationAgent.logger.debug("SEND REQ>>>>>>>>>>>>>>>>>>>>>");

                    }
                } 
                
                // This is the case when there is a request message to be sent to the
                // directory for a particular receiver queue.
                else if (msgs2.size() != 0) {
                    OptimizationAgent.logger.debug("NUMBER OF RESUME REQUESTS: " + msgs2.size());
                    for (int i = 0; i < msgs2.size(); i++) {
                        MsgQueueData msgQ2 = msgs2.elementAt(i);

                        if (map.containsKey(msgQ2.getMsg())) {
                            msgs2.remove(i--);
                            continue;
                        }

                        // SenderAgent associated with an AdminAgent
                        if (helperAgentQueue == null) {
                            req = messageSenderAdmin.msg(getDirectoryAgentQueue(), msgQ2.getMsg());
                        }
                        
                        // SenderAgent associated with a HelperAgent
                        else {
                            req = messageSender.msgForAgentQueue(getDirectoryAgentQueue(),
                                    msgQ2.getMsg());
                        }

                        // Puts the actual message inside message request (in another wrapper)
                        messageSenderAdmin.sendResumeRequest(req, msgQ2.getMsg());

                        // Puts the actual message into the cache
                        map.put(msgQ2.getMsg(), msgQ2.getReceiver());

                        msgs2.remove(i--);
                        OptimizationAgent.logger.debug("SEND RESUME REQ>>>>>>>>>>>>>>>>>>>>");

                    }
                }

                // Wait until a request is made. Do not request directory continiously
                //When this is busy, the answer from direcotry won't return 
                synchronized (waitLock) {
                    while (msgs.isEmpty() && msgs2.isEmpty()) {
                        waitLock.wait();
                    }
                }

            } catch (JMSException e) {
                e.printStackTrace();
                OptimizationAgent.logger.debug("SEND REQ", e);
            } catch (InterruptedException e) {
                // quitSender interrupts this thread: stop sending
                OptimizationAgent.logger.debug("SENDER STOPPED");
                return;
            }
        }
    }

    @Override
    public void run() {
        handleRequests();
    }

    private void initSenderAgent(String name, int LogLoggingLevel) throws JMSException {
        
    	// When a SenderAgent starts up, it contacts with the directory
        // agent to register itself. For this, receiver agent must be
        // started up.
        DirectoryRegisterRequest request = new DirectoryRegisterRequest(null, name);
        request.setDirectoryAgentQueue(getMyQueue());

        DirectoryRegisterReply response=null;
        response = (DirectoryRegisterReply) requestAndWaitResponse(request, 30*1000);

        setAgentQueue(response.getAgentQueue());
        helperAgentQueue = response.getAgentQueue();
        MANGOMessage msg = messageSender.msg(helperAgentQueue,
                MANGOMessageContent.GET_QUEUE_REQUEST, helperAgentQueue);
        msg.setReplyTo(getMyQueue());
        map.put(msg, helperAgentQueue);

        OptimizationAgent.logger.debug(name + " is registered with the queue :"
                + response.getAgentQueue().getQueueName());  

    }

    public Queue getDirectoryAgentQueue() {
        return directoryAgentQueue;
    }

    public void setDirectoryQueueName(Queue directoryAgentQueue) {
        this.directoryAgentQueue = directoryAgentQueue;
    }

    public void unregisterSender(String name, int LogLoggingLevel) {
    }
}
