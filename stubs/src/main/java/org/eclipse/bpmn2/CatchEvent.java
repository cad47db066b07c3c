/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): CatchEvent. */
package org.eclipse.bpmn2;

import java.util.List;

@SuppressWarnings("unchecked")
public interface CatchEvent extends Event {
	default List<EventDefinition> getEventDefinitions() { return (List<EventDefinition>) eGet(eClass().getEStructuralFeature("eventDefinitions")); }
}
