/*
 * Runs a transformation written as a Java class chosen by name and wired up through Guice. The
 * path-based methods load the inputs, run the object-based form, and save the output only on
 * success. Each pair of path methods and object methods shares one implementation through
 * delegation. Each run builds a new injector from JavaTransformationModule and asks it for the
 * IJavaTransformation to call.
 */
package net.sydalin.tf.transformation.impl;

import com.google.inject.Guice;
import com.google.inject.Injector;

import java.io.IOException;
import java.util.List;
import java.util.Properties;

import net.sydalin.tf.common.IJavaTransformation;
import net.sydalin.tf.transformation.AbstractTransformationExecutor;
import net.sydalin.tf.transformation.TransformationExecutorResult;
import net.sydalin.tf.transformation.impl.java.JavaTransformationModule;

import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.EObject;

public class JavaTransformationExecutor extends AbstractTransformationExecutor
{
	private static Logger log = Logger.getLogger(JavaTransformationExecutor.class);

	@Override
	public TransformationExecutorResult runInPlaceTransformation(List<String> inputModelPaths,
			List<String> outputModelPaths, String transformationClassName, Properties properties)
	{
		// Java based transformations have no separate in-place mode
		return runTransformation(inputModelPaths, outputModelPaths, transformationClassName, properties);
	}

	@Override
	public TransformationExecutorResult runTransformation(List<String> inputModelPaths, List<String> outputModelPaths,
			String transformationClassName, Properties properties)
	{
		List<EObject> input = super.loadModels(inputModelPaths);

		TransformationExecutorResult result = runTransformation(input, transformationClassName, properties);

		// A failed run is returned unchanged, and nothing is written to the output paths.
		if (!result.isSuccessful())
		{
			return result;
		}

		try
		{
			super.saveModels(outputModelPaths, result.getOutputModels());
		}
		catch (IOException e)
		{
			return handleException(e);
		}

		return result;
	}

	@Override
	public TransformationExecutorResult runTransformation(List<EObject> inputModels, String transformationArtefact,
			Properties properties)
	{
		// Delegation goes the other way from the path methods: here the normal form calls the
		// in-place one, which holds the actual logic.
		return runInPlaceTransformation(inputModels, transformationArtefact, properties);
	}

	@Override
	public TransformationExecutorResult runInPlaceTransformation(List<EObject> inputModels,
			String transformationClassName, Properties properties)
	{
		log.info("Running Java transformation with class : " + transformationClassName);
		
		try
		{
			Injector injector = Guice.createInjector(new JavaTransformationModule(transformationClassName));

			IJavaTransformation module = injector.getInstance(IJavaTransformation.class);
			// The returned list is stored in the result as it is, without copying.
			List<EObject> output = module.runTransformation(inputModels, properties);

			log.info("Java transformation finished");

			// No status message is set on success.
			TransformationExecutorResult result = new TransformationExecutorResult();
			result.setSuccessful(true);
			result.setOutputModels(output);

			return result;
		}
		catch (ClassNotFoundException e)
		{
			// A class name that cannot be resolved becomes a failed result instead of an
			// exception.
			return handleException(e);
		}
	}

	private TransformationExecutorResult handleException(Exception e)
	{
		log.error(e.getMessage(), e);

		TransformationExecutorResult result = new TransformationExecutorResult();
		result.setSuccessful(false);
		result.setStatusMessage(e.getMessage());

		return result;
	}
}
