/*
 * Typed view of an input parameter. It has strings for name, type, part, query, source, source
 * expression and value, and flags for collection, use of endpoint and override target. Each is
 * reached by feature name through the object's EClass.
 */
package net.sydalin.tf.extensions;

import org.eclipse.emf.ecore.EObject;

/** The tf extensions model: InputParameter. */
public interface InputParameter extends EObject {
	default String getName() { return (String) eGet(eClass().getEStructuralFeature("name")); }
	default void setName(String value) { eSet(eClass().getEStructuralFeature("name"), value); }
	default String getType() { return (String) eGet(eClass().getEStructuralFeature("type")); }
	default void setType(String value) { eSet(eClass().getEStructuralFeature("type"), value); }
	/**
	 * Boolean features are unboxed, so each must hold a non-null Boolean before its getter is
	 * called.
	 */
	default boolean isCollection() { return (Boolean) eGet(eClass().getEStructuralFeature("collection")); }
	default void setCollection(boolean value) { eSet(eClass().getEStructuralFeature("collection"), value); }
	default String getPart() { return (String) eGet(eClass().getEStructuralFeature("part")); }
	default void setPart(String value) { eSet(eClass().getEStructuralFeature("part"), value); }
	default String getQuery() { return (String) eGet(eClass().getEStructuralFeature("query")); }
	default void setQuery(String value) { eSet(eClass().getEStructuralFeature("query"), value); }
	default boolean isUseEndpoint() { return (Boolean) eGet(eClass().getEStructuralFeature("useEndpoint")); }
	default void setUseEndpoint(boolean value) { eSet(eClass().getEStructuralFeature("useEndpoint"), value); }
	default boolean isOverrideTarget() { return (Boolean) eGet(eClass().getEStructuralFeature("overrideTarget")); }
	default void setOverrideTarget(boolean value) { eSet(eClass().getEStructuralFeature("overrideTarget"), value); }
	/**
	 * Uses eIsSet, which reports whether the model counts the feature as set; isOverrideTarget
	 * alone returns the current or default value either way.
	 */
	default boolean isSetOverrideTarget() { return eIsSet(eClass().getEStructuralFeature("overrideTarget")); }
	default String getSource() { return (String) eGet(eClass().getEStructuralFeature("source")); }
	default void setSource(String value) { eSet(eClass().getEStructuralFeature("source"), value); }
	/**
	 * sourceExpression has only a getter here; writing it goes through eSet, with the feature
	 * looked up the same way.
	 */
	default String getSourceExpression() { return (String) eGet(eClass().getEStructuralFeature("sourceExpression")); }
	default String getValue() { return (String) eGet(eClass().getEStructuralFeature("value")); }
	default void setValue(String value) { eSet(eClass().getEStructuralFeature("value"), value); }
}
