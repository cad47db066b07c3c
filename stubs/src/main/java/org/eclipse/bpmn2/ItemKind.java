/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): the kinds of item definitions. */
package org.eclipse.bpmn2;

import org.eclipse.emf.common.util.Enumerator;

/**
 * toString gives the constant name here, unlike EMF's generated enums, which give the literal.
 */
public enum ItemKind implements Enumerator {
	INFORMATION(0, "Information"), PHYSICAL(1, "Physical");

	private final int value;
	private final String literal;

	ItemKind(int value, String literal) {
		this.value = value;
		this.literal = literal;
	}

	public int getValue() { return value; }
	public String getName() { return literal; }
	public String getLiteral() { return literal; }
}
