/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): IntermediateCatchEvent. */
package org.eclipse.bpmn2;

public interface IntermediateCatchEvent extends CatchEvent {
}
