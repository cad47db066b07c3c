/*
 * Typed view holding the list of output parameters, read through the outputParam feature of the
 * object's EClass.
 */
package net.sydalin.tf.extensions;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/** The tf extensions model: OutputParameterConfiguration. */
@SuppressWarnings("unchecked")
public interface OutputParameterConfiguration extends EObject {
	default EList<OutputParameter> getOutputParam() { return (EList<OutputParameter>) eGet(eClass().getEStructuralFeature("outputParam")); }
}
