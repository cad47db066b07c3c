/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): BoundaryEvent. */
package org.eclipse.bpmn2;

/**
 * Eclipse BPMN2 also has getters here; this stub only has setters.
 */
public interface BoundaryEvent extends CatchEvent {
	default void setAttachedToRef(Activity value) { eSet(eClass().getEStructuralFeature("attachedToRef"), value); }
	default void setCancelActivity(boolean value) { eSet(eClass().getEStructuralFeature("cancelActivity"), value); }
}
