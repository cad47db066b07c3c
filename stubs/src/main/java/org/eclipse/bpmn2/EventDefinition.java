/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): EventDefinition. */
package org.eclipse.bpmn2;

public interface EventDefinition extends RootElement {
}
