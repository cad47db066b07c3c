/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): StartEvent. */
package org.eclipse.bpmn2;

public interface StartEvent extends CatchEvent {
	default void setIsInterrupting(boolean value) { eSet(eClass().getEStructuralFeature("isInterrupting"), value); }
}
