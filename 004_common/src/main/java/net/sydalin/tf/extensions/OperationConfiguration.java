/*
 * Typed view holding a single action string, read and written by feature name through the object's
 * EClass.
 */
package net.sydalin.tf.extensions;

import org.eclipse.emf.ecore.EObject;

/** The tf extensions model: OperationConfiguration. */
public interface OperationConfiguration extends EObject {
	default String getAction() { return (String) eGet(eClass().getEStructuralFeature("action")); }
	default void setAction(String value) { eSet(eClass().getEStructuralFeature("action"), value); }
}
