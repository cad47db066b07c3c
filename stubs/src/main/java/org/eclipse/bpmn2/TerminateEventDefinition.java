/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): TerminateEventDefinition. */
package org.eclipse.bpmn2;

public interface TerminateEventDefinition extends EventDefinition {
}
