package net.sydalin.tf.transformation.impl;

import java.util.List;
import java.util.Properties;

import net.sydalin.tf.transformation.AbstractTransformationExecutor;
import net.sydalin.tf.transformation.TransformationExecutorResult;

import org.eclipse.emf.ecore.EObject;

public class ATLTransformationExecutor extends AbstractTransformationExecutor {

	@Override
	public TransformationExecutorResult runTransformation(List<String> inputModelPaths, List<String> outputModelPaths,
			String transformationArtefact, Properties properties) {
		return null;
	}

	@Override
	public TransformationExecutorResult runInPlaceTransformation(List<String> inputModelPaths,
			List<String> outputModelPaths, String transformationArtefact, Properties properties) {
		return null;
	}

	@Override
	public TransformationExecutorResult runTransformation(List<EObject> inputModels, String transformationArtefact,
			Properties properties) {
		return null;
	}

	@Override
	public TransformationExecutorResult runInPlaceTransformation(List<EObject> inputModels, String transformationArtefact,
			Properties properties) {
		return null;
	}

}
