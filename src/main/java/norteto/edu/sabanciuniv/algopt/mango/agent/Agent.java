/*
 * Base for all agents: holds a mutable string id and an untyped authentication object, both
 * settable after construction and null when not given.
 */
package norteto.edu.sabanciuniv.algopt.mango.agent;

public abstract class Agent {
	public Agent(String id, Object authentication) {
		this.id = id;
		this.authentication = authentication;
	}

	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public Object getAuthentication() {
		return authentication;
	}
	
	public void setAuthentication(Object authentication) {
		this.authentication = authentication;
	}

	private String id;
	private Object authentication;
}
