/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): RootElement. */
package org.eclipse.bpmn2;

public interface RootElement extends BaseElement {
}
