/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): the behaviours of multi-instance activities. */
package org.eclipse.bpmn2;

import org.eclipse.emf.common.util.Enumerator;

/**
 * toString gives the constant name here, unlike EMF's generated enums, which give the literal.
 */
public enum MultiInstanceBehavior implements Enumerator {
	NONE(0, "None"), ONE(1, "One"), ALL(2, "All"), COMPLEX(3, "Complex");

	private final int value;
	private final String literal;

	MultiInstanceBehavior(int value, String literal) {
		this.value = value;
		this.literal = literal;
	}

	public int getValue() { return value; }
	public String getName() { return literal; }
	public String getLiteral() { return literal; }
}
