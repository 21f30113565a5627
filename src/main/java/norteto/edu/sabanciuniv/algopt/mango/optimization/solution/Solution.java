/*
 * Abstract serializable base making each subclass supply its own equals, hashCode and toString.
 */
package norteto.edu.sabanciuniv.algopt.mango.optimization.solution;

import java.io.Serializable;

public abstract class Solution implements Serializable{


	@Override
	public abstract boolean equals(Object obj);

	@Override
	public abstract int hashCode();

	@Override
	public abstract String toString();
}
