/*
 * Typed view that reads and writes the type and collection features by name through the object's
 * EClass.
 */
package net.sydalin.tf.extensions;

import org.eclipse.emf.ecore.EObject;

/** The tf extensions model: DataTypeConfiguration. */
public interface DataTypeConfiguration extends EObject {
	default String getType() { return (String) eGet(eClass().getEStructuralFeature("type")); }
	default void setType(String value) { eSet(eClass().getEStructuralFeature("type"), value); }
	/**
	 * The stored value is unboxed, so the feature must hold a non-null Boolean.
	 */
	default boolean isCollection() { return (Boolean) eGet(eClass().getEStructuralFeature("collection")); }
	default void setCollection(boolean value) { eSet(eClass().getEStructuralFeature("collection"), value); }
}
