package norteto.edu.sabanciuniv.algopt.mango.agent;

/**
 * Base type for every agent. It holds an id and an authentication object of any type, and setters
 * can replace both after construction.
 */
public abstract class Agent {
	public Agent(String id, Object authentication) {
		throw new Error("Unresolved compilation problem: \n\tThe declared package \"edu.sabanciuniv.algopt.mango.agent\" does not match the expected package \"norteto.edu.sabanciuniv.algopt.mango.agent\"\n");
	}

	public String getId() {
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public void setId(String id) {
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public Object getAuthentication() {
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public void setAuthentication(Object authentication) {
		throw new Error("Unresolved compilation problem: \n");
	}

	private String id;
	private Object authentication;
}
