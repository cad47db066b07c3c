package net.sydalin.tf.common.util;

import org.eclipse.emf.ecore.util.EObjectValidator;

/**
 * Validates the intermediate workflow models (BPMN with tf extensions) between
 * the transformations: each object is checked against the constraints of its
 * model, such as the multiplicities of its features and the types of its
 * values.
 */
public class IntermediateWorkflowModelValidator extends EObjectValidator {

	public static final IntermediateWorkflowModelValidator INSTANCE = new IntermediateWorkflowModelValidator();
}
