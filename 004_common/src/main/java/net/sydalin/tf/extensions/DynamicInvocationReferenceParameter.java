/*
 * Typed view of a name and value string pair, each read and written reflectively through the
 * feature of that name on the object's EClass.
 */
package net.sydalin.tf.extensions;

import org.eclipse.emf.ecore.EObject;

/** The tf extensions model: DynamicInvocationReferenceParameter. */
public interface DynamicInvocationReferenceParameter extends EObject {
	default String getName() { return (String) eGet(eClass().getEStructuralFeature("name")); }
	default void setName(String value) { eSet(eClass().getEStructuralFeature("name"), value); }
	default String getValue() { return (String) eGet(eClass().getEStructuralFeature("value")); }
	default void setValue(String value) { eSet(eClass().getEStructuralFeature("value"), value); }
}
