/*
 * Typed, read-only view of an instance count, unboxed from a stored Integer, and a list of sweep
 * parameters, each found by feature name on the object's EClass.
 */
package net.sydalin.tf.extensions;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/** The tf extensions model: SweepConfiguration. */
@SuppressWarnings("unchecked")
public interface SweepConfiguration extends EObject {
	default int getInstances() { return (Integer) eGet(eClass().getEStructuralFeature("instances")); }
	default EList<SweepParameter> getSweepParam() { return (EList<SweepParameter>) eGet(eClass().getEStructuralFeature("sweepParam")); }
}
