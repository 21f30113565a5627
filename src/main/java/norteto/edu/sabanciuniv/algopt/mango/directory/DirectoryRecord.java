/*
 * Holds what the directory keeps for one registered agent: its id, an opaque authentication
 * object, its queue and the services it offers, with identity resting only on the id.
 * DirectoryAdmin creates it with all fields null and fills them through the setters.
 */
package norteto.edu.sabanciuniv.algopt.mango.directory;

import java.util.HashSet;
import java.util.Objects;

import javax.jms.Queue;

import norteto.edu.sabanciuniv.algopt.mango.service.Service;

/* Directory record. Stored by the DirectoryServer and modified when a new agent
 * enters the system or an old agent leaves the system.
 */

public class DirectoryRecord {
	private String agentId;
	private Object agentAuthentication;
	private Queue agentQueue;
	private HashSet<Service> agentServices;
	
	public DirectoryRecord(String agentId,
			Object agentAuthentication,
			Queue agentQueue,
			HashSet<Service> agentServices) {
		super();
		this.agentId = agentId;
		this.agentAuthentication = agentAuthentication;
		this.agentQueue = agentQueue;
		this.agentServices = agentServices;
	}
	
	/**
	 * Returns true only when the service was absent and is now added; a duplicate leaves the set
	 * unchanged and returns false. The service set must be set before this is called.
	 */
	public boolean addAgentService(Service service) {
		if (!this.agentServices.contains(service)) {
			this.agentServices.add(service);
			return true;
		} else {
			return false;
		}
	}
	
	public boolean removeAgentService(Service service) {
		if (this.agentServices.contains(service)) {
			this.agentServices.remove(service);
			return true;
		} else {
			return false;
		}	
	}
	
	@Override
	public boolean equals(Object itemToCompare) {
		// Two records with the same id are equal even if their queues or services differ, and two
		// records with null ids are equal too.
		if (itemToCompare instanceof DirectoryRecord) {
			DirectoryRecord agent = (DirectoryRecord) itemToCompare;
			return Objects.equals(this.agentId, agent.agentId);
		} else {
			return false;
		}
	}
	
	@Override
	public int hashCode() {
		// Objects.hashCode gives 0 for a null id, which keeps hashing consistent with equals.
		return Objects.hashCode(this.agentId);
	}

	public Object getAgentAuthentication() {
		return agentAuthentication;
	}

	public void setAgentAuthentication(Object agentAuthentication) {
		this.agentAuthentication = agentAuthentication;
	}

	public String getAgentId() {
		return agentId;
	}

	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}

	public Queue getAgentQueue() {
		return agentQueue;
	}

	public void setAgentQueue(Queue agentQueue) {
		this.agentQueue = agentQueue;
	}

	public HashSet<Service> getAgentServices() {
		return agentServices;
	}

	public void setAgentServices(HashSet<Service> agentServices) {
		this.agentServices = agentServices;
	}
}
