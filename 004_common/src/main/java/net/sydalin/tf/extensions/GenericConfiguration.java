/*
 * Typed view holding only a list of configuration parameters, read through the configParam feature
 * of the object's EClass.
 */
package net.sydalin.tf.extensions;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/** The tf extensions model: GenericConfiguration. */
@SuppressWarnings("unchecked")
public interface GenericConfiguration extends EObject {
	default EList<ConfigurationParameter> getConfigParam() { return (EList<ConfigurationParameter>) eGet(eClass().getEStructuralFeature("configParam")); }
}
