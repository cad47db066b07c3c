/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): DataOutputAssociation. */
package org.eclipse.bpmn2;

public interface DataOutputAssociation extends DataAssociation {
}
