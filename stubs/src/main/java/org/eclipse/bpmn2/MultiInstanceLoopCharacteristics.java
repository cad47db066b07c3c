/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): MultiInstanceLoopCharacteristics. */
package org.eclipse.bpmn2;

public interface MultiInstanceLoopCharacteristics extends LoopCharacteristics {
	default Expression getLoopCardinality() { return (Expression) eGet(eClass().getEStructuralFeature("loopCardinality")); }
	default void setLoopCardinality(Expression value) { eSet(eClass().getEStructuralFeature("loopCardinality"), value); }
	/**
	 * Write-only here; Eclipse BPMN2 also has getBehavior and isIsSequential.
	 */
	default void setBehavior(MultiInstanceBehavior value) { eSet(eClass().getEStructuralFeature("behavior"), value); }
	default void setIsSequential(boolean value) { eSet(eClass().getEStructuralFeature("isSequential"), value); }
}
