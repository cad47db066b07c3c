/*
 * Typed view of an extension parameter with seven string features: type, name, data, source,
 * datatype, query and value. Each is read or written by feature name through the object's EClass.
 */
package net.sydalin.tf.extensions;

import org.eclipse.emf.ecore.EObject;

/** The tf extensions model: ExtensionParam. */
public interface ExtensionParam extends EObject {
	/**
	 * Feature names are exact, case-sensitive strings: type and datatype are separate features,
	 * and for a name the EClass lacks, the lookup returns null.
	 */
	default String getType() { return (String) eGet(eClass().getEStructuralFeature("type")); }
	default void setType(String value) { eSet(eClass().getEStructuralFeature("type"), value); }
	default String getName() { return (String) eGet(eClass().getEStructuralFeature("name")); }
	default void setName(String value) { eSet(eClass().getEStructuralFeature("name"), value); }
	/**
	 * Every getter casts to String, so a feature that holds another type throws ClassCastException
	 * on read.
	 */
	default String getData() { return (String) eGet(eClass().getEStructuralFeature("data")); }
	default void setData(String value) { eSet(eClass().getEStructuralFeature("data"), value); }
	default String getSource() { return (String) eGet(eClass().getEStructuralFeature("source")); }
	default void setSource(String value) { eSet(eClass().getEStructuralFeature("source"), value); }
	default String getDatatype() { return (String) eGet(eClass().getEStructuralFeature("datatype")); }
	default void setDatatype(String value) { eSet(eClass().getEStructuralFeature("datatype"), value); }
	default String getQuery() { return (String) eGet(eClass().getEStructuralFeature("query")); }
	default void setQuery(String value) { eSet(eClass().getEStructuralFeature("query"), value); }
	default String getValue() { return (String) eGet(eClass().getEStructuralFeature("value")); }
	default void setValue(String value) { eSet(eClass().getEStructuralFeature("value"), value); }
}
