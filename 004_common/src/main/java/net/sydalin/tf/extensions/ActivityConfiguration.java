/*
 * Typed view of an ActivityConfiguration model object: each accessor finds the feature of that
 * name on the object's EClass and reads or writes it reflectively with eGet and eSet.
 */
package net.sydalin.tf.extensions;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/** The tf extensions model: ActivityConfiguration. */
@SuppressWarnings("unchecked")
public interface ActivityConfiguration extends EObject {
	default String getActivityType() { return (String) eGet(eClass().getEStructuralFeature("activityType")); }
	default void setActivityType(String value) { eSet(eClass().getEStructuralFeature("activityType"), value); }
	default EList<ConfigurationParameter> getConfigParam() { return (EList<ConfigurationParameter>) eGet(eClass().getEStructuralFeature("configParam")); }
}
