package norteto.edu.sabanciuniv.algopt.mango.service;

/**
 * Being a concrete subclass of Service, it must define equals, hashCode and toString, and it is
 * Serializable along with serviceName.
 */
public class GlobalNumericOptimizationService extends Service {

	private String serviceName;
	
	/**
	 * Construction always throws java.lang.Error, which catch (Exception) does not intercept.
	 */
	public GlobalNumericOptimizationService(String serviceName) {
		if (true) throw new Error("Unresolved compilation problem: \n\tThe declared package \"edu.sabanciuniv.algopt.mango.service\" does not match the expected package \"norteto.edu.sabanciuniv.algopt.mango.service\"\n");
	}

	public String getServiceName() {
		throw new Error("Unresolved compilation problem: \n");
	}

	public void setServiceName(String serviceName) {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public boolean equals(Object obj) {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public int hashCode() {
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public String toString() {
		throw new Error("Unresolved compilation problem: \n");
	}
	
}
