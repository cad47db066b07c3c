/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): Expression. */
package org.eclipse.bpmn2;

public interface Expression extends BaseElement {
}
