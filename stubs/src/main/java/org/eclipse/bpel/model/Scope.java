/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): Scope. */
package org.eclipse.bpel.model;

public interface Scope extends Activity {
	default void setIsolated(Boolean value) { eSet(eClass().getEStructuralFeature("isolated"), value); }
	default Variables getVariables() { return (Variables) eGet(eClass().getEStructuralFeature("variables")); }
	default void setVariables(Variables value) { eSet(eClass().getEStructuralFeature("variables"), value); }
	default CorrelationSets getCorrelationSets() { return (CorrelationSets) eGet(eClass().getEStructuralFeature("correlationSets")); }
	default void setCorrelationSets(CorrelationSets value) { eSet(eClass().getEStructuralFeature("correlationSets"), value); }
	default void setFaultHandlers(FaultHandler value) { eSet(eClass().getEStructuralFeature("faultHandlers"), value); }
	default void setEventHandlers(EventHandler value) { eSet(eClass().getEStructuralFeature("eventHandlers"), value); }
	default Activity getActivity() { return (Activity) eGet(eClass().getEStructuralFeature("activity")); }
	default void setActivity(Activity value) { eSet(eClass().getEStructuralFeature("activity"), value); }
}
