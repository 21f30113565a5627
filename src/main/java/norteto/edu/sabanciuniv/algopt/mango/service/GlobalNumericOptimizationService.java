/*
 * Identifies a service only by its name: equals, hashCode and toString all read serviceName, so
 * equal names, two null names included, mean equal services.
 */
package norteto.edu.sabanciuniv.algopt.mango.service;

import java.util.Objects;

public class GlobalNumericOptimizationService extends Service {

	private String serviceName;
	
	/**
	 * Names the service; services are equal when their names are.
	 */
	public GlobalNumericOptimizationService(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getServiceName() {
		return serviceName;
	}

	/**
	 * Renaming an instance held in a hash-based set or map changes its hashCode and strands it
	 * there.
	 */
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof GlobalNumericOptimizationService
				&& Objects.equals(serviceName, ((GlobalNumericOptimizationService) obj).serviceName);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(serviceName);
	}

	@Override
	public String toString() {
		return serviceName;
	}
	
}
