/*
 * Typed view of a sweep parameter: name, type, start, end, increment, values, value separator and
 * value strings, looked up by feature name on the object's EClass. Only name, type and value have
 * setters.
 */
package net.sydalin.tf.extensions;

import org.eclipse.emf.ecore.EObject;

/** The tf extensions model: SweepParameter. */
public interface SweepParameter extends EObject {
	default String getName() { return (String) eGet(eClass().getEStructuralFeature("name")); }
	default void setName(String value) { eSet(eClass().getEStructuralFeature("name"), value); }
	default String getType() { return (String) eGet(eClass().getEStructuralFeature("type")); }
	default void setType(String value) { eSet(eClass().getEStructuralFeature("type"), value); }
	/**
	 * Start, end and increment stay strings here; nothing in this interface parses them or splits
	 * values by the separator.
	 */
	default String getStartValue() { return (String) eGet(eClass().getEStructuralFeature("startValue")); }
	default String getEndValue() { return (String) eGet(eClass().getEStructuralFeature("endValue")); }
	default String getIncrementValue() { return (String) eGet(eClass().getEStructuralFeature("incrementValue")); }
	default String getValues() { return (String) eGet(eClass().getEStructuralFeature("values")); }
	default String getValueSeparator() { return (String) eGet(eClass().getEStructuralFeature("valueSeparator")); }
	default String getValue() { return (String) eGet(eClass().getEStructuralFeature("value")); }
	default void setValue(String value) { eSet(eClass().getEStructuralFeature("value"), value); }
}
