/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): Gateway. */
package org.eclipse.bpmn2;

public interface Gateway extends FlowNode {
}
