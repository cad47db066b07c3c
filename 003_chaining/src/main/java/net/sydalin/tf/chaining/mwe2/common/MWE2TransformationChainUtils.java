/*
 * Typed accessors that read list values from an MWE WorkflowContext under the slot keys in
 * MWE2TransformationChainConstants, casting each result without checking element types.
 */
package net.sydalin.tf.chaining.mwe2.common;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.mwe.core.WorkflowContext;

public class MWE2TransformationChainUtils {
	
	@SuppressWarnings("unchecked")
	public static List<EObject> getModels(WorkflowContext ctx) {
		// Erasure makes the element cast unchecked, so a wrongly typed element fails only when it
		// is read.
		return (List<EObject>)ctx.get(MWE2TransformationChainConstants.SLOT_MODELS);
	}
	
	@SuppressWarnings("unchecked")
	public static List<String> getInputModelPaths(WorkflowContext ctx) {
		return (List<String>)ctx.get(MWE2TransformationChainConstants.SLOT_INPUT_MODEL_PATHS);
	}
	
	@SuppressWarnings("unchecked")
	public static List<String> getOutputModelPaths(WorkflowContext ctx) {
		return (List<String>)ctx.get(MWE2TransformationChainConstants.SLOT_OUTPUT_MODEL_PATHS);
	}

}
