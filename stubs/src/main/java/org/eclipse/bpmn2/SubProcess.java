/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): SubProcess. */
package org.eclipse.bpmn2;

public interface SubProcess extends Activity, FlowElementsContainer {
	default boolean isTriggeredByEvent() { return (Boolean) eGet(eClass().getEStructuralFeature("triggeredByEvent")); }
	default void setTriggeredByEvent(boolean value) { eSet(eClass().getEStructuralFeature("triggeredByEvent"), value); }
}
