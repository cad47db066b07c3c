/*
 * Declares the four entry points every transformation executor offers: two take model file paths
 * for input and output, two take already loaded EObject lists, and each comes in a normal and an
 * in-place form.
 */
package net.sydalin.tf.transformation;

import java.util.List;
import java.util.Properties;

import org.eclipse.emf.ecore.EObject;

public interface ITransformationExecutor {

	TransformationExecutorResult runTransformation(List<String> inputModelPaths, List<String> outputModelPaths,
			String transformationArtefact, Properties properties);
	
	TransformationExecutorResult runInPlaceTransformation(List<String> inputModelPaths, List<String> outputModelPaths,
			String transformationArtefact, Properties properties);
	
	TransformationExecutorResult runTransformation(List<EObject> inputModels,
			String transformationArtefact, Properties properties);
	
	TransformationExecutorResult runInPlaceTransformation(List<EObject> inputModels,
			String transformationArtefact, Properties properties);
}
