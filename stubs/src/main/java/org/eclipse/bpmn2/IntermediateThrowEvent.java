/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): IntermediateThrowEvent. */
package org.eclipse.bpmn2;

public interface IntermediateThrowEvent extends ThrowEvent {
}
