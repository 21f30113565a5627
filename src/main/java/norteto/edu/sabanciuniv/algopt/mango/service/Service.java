/*
 * Serializable base that makes every concrete subclass define its own equals, hashCode and
 * toString.
 */
package norteto.edu.sabanciuniv.algopt.mango.service;

import java.io.Serializable;

public abstract class Service implements Serializable {
	
	public Service() {
	}

	@Override
	public abstract boolean equals(Object obj);

	@Override
	public abstract int hashCode();

	@Override
	public abstract String toString();
	
}
