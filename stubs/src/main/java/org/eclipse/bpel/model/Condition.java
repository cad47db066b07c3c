/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): Condition. */
package org.eclipse.bpel.model;

public interface Condition extends Expression {
}
