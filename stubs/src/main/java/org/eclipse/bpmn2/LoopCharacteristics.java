/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): LoopCharacteristics. */
package org.eclipse.bpmn2;

public interface LoopCharacteristics extends BaseElement {
}
