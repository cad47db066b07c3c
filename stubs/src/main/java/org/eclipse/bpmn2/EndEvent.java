/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): EndEvent. */
package org.eclipse.bpmn2;

public interface EndEvent extends ThrowEvent {
}
