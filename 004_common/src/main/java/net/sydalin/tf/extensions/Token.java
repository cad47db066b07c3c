/*
 * Typed view of a token with id and message strings and an integer cardinality, each read and
 * written by feature name through the object's EClass.
 */
package net.sydalin.tf.extensions;

import org.eclipse.emf.ecore.EObject;

/** The tf extensions model: Token. */
public interface Token extends EObject {
	default String getId() { return (String) eGet(eClass().getEStructuralFeature("id")); }
	default void setId(String value) { eSet(eClass().getEStructuralFeature("id"), value); }
	default String getMessage() { return (String) eGet(eClass().getEStructuralFeature("message")); }
	default void setMessage(String value) { eSet(eClass().getEStructuralFeature("message"), value); }
	/**
	 * The cardinality is unboxed from a stored Integer, so the feature must not hold null.
	 */
	default int getCardinality() { return (Integer) eGet(eClass().getEStructuralFeature("cardinality")); }
	default void setCardinality(int value) { eSet(eClass().getEStructuralFeature("cardinality"), value); }
}
