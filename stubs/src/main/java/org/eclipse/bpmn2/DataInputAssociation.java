/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): DataInputAssociation. */
package org.eclipse.bpmn2;

public interface DataInputAssociation extends DataAssociation {
}
