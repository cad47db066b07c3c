/*
 * Typed view holding the list of input parameters, read through the inputParam feature of the
 * object's EClass.
 */
package net.sydalin.tf.extensions;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/** The tf extensions model: InputParameterConfiguration. */
@SuppressWarnings("unchecked")
public interface InputParameterConfiguration extends EObject {
	default EList<InputParameter> getInputParam() { return (EList<InputParameter>) eGet(eClass().getEStructuralFeature("inputParam")); }
}
