/*
 * Typed view of an output parameter: name, type, part and query strings and a collection flag,
 * each reached by feature name through the object's EClass with eGet and eSet.
 */
package net.sydalin.tf.extensions;

import org.eclipse.emf.ecore.EObject;

/** The tf extensions model: OutputParameter. */
public interface OutputParameter extends EObject {
	default String getName() { return (String) eGet(eClass().getEStructuralFeature("name")); }
	default void setName(String value) { eSet(eClass().getEStructuralFeature("name"), value); }
	default String getType() { return (String) eGet(eClass().getEStructuralFeature("type")); }
	default void setType(String value) { eSet(eClass().getEStructuralFeature("type"), value); }
	/**
	 * The flag is unboxed from the stored value, so it must be a non-null Boolean.
	 */
	default boolean isCollection() { return (Boolean) eGet(eClass().getEStructuralFeature("collection")); }
	default void setCollection(boolean value) { eSet(eClass().getEStructuralFeature("collection"), value); }
	default String getPart() { return (String) eGet(eClass().getEStructuralFeature("part")); }
	default void setPart(String value) { eSet(eClass().getEStructuralFeature("part"), value); }
	default String getQuery() { return (String) eGet(eClass().getEStructuralFeature("query")); }
	default void setQuery(String value) { eSet(eClass().getEStructuralFeature("query"), value); }
}
