/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): Event. */
package org.eclipse.bpmn2;

import java.util.List;

@SuppressWarnings("unchecked")
public interface Event extends FlowNode, InteractionNode {
	default List<Property> getProperties() { return (List<Property>) eGet(eClass().getEStructuralFeature("properties")); }
}
