/*
 * Runs a QVT Operational transformation through the Eclipse QVTo TransformationExecutor, with
 * model extents wrapping the EObject lists. The path-based methods load the input files, call the
 * object-based run, and save its output only when it reports success. The object-based run copies
 * the given properties into the execution context as configuration properties. It then executes
 * with one inout extent in place, or with an input and an output extent otherwise. Finally it maps
 * the returned diagnostic severity to success or failure.
 */
package net.sydalin.tf.transformation.impl;

import java.io.IOException;
import java.util.List;
import java.util.Properties;

import net.sydalin.tf.transformation.AbstractTransformationExecutor;
import net.sydalin.tf.transformation.TransformationExecutorResult;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.m2m.qvt.oml.BasicModelExtent;
import org.eclipse.m2m.qvt.oml.ExecutionContextImpl;
import org.eclipse.m2m.qvt.oml.ExecutionDiagnostic;
import org.eclipse.m2m.qvt.oml.ModelExtent;
import org.eclipse.m2m.qvt.oml.TransformationExecutor;

public class QVTTransformationExecutor extends AbstractTransformationExecutor {

	private static Logger log = Logger.getLogger(QVTTransformationExecutor.class);

	@Override
	public TransformationExecutorResult runTransformation(List<String> inputModelPaths, List<String> outputModelPaths,
			String qvtFile, Properties properties) {

		return runQVTTransformation(inputModelPaths, outputModelPaths, qvtFile, properties, false);
	}

	@Override
	public TransformationExecutorResult runInPlaceTransformation(List<String> inputModelPaths,
			List<String> outputModelPaths, String qvtFile, Properties properties) {

		return runQVTTransformation(inputModelPaths, outputModelPaths, qvtFile, properties, true);
	}

	@Override
	public TransformationExecutorResult runTransformation(List<EObject> inputModels, String qvtFile,
			Properties properties) {

		return runQVTTransformation(inputModels, qvtFile, properties, false);
	}

	@Override
	public TransformationExecutorResult runInPlaceTransformation(List<EObject> inputModels, String qvtFile,
			Properties properties) {

		return runQVTTransformation(inputModels, qvtFile, properties, true);
	}

	private TransformationExecutorResult runQVTTransformation(List<String> inputModelPaths,
			List<String> outputModelPaths, String qvtFile, Properties properties, boolean inPlace) {

		log.info("Running QVT Transformation with QVT file : " + qvtFile);

		List<EObject> inputObjects = super.loadModels(inputModelPaths);

		TransformationExecutorResult result = runQVTTransformation(inputObjects, qvtFile, properties, inPlace);

		if (result.isSuccessful()) {
			List<EObject> outputObjects = result.getOutputModels();

			try {
				super.saveModels(outputModelPaths, outputObjects);
			} catch (IOException e) {
				return handleException(e);
			}
		}

		return result;
	}

	private TransformationExecutorResult runQVTTransformation(List<EObject> inputModels, String qvtFile,
			Properties properties, boolean inPlace) {

		// A new executor is created per call from the file URI, so runs share no executor.
		TransformationExecutor executor = new TransformationExecutor(URI.createURI(qvtFile));

		ModelExtent input = new BasicModelExtent(inputModels);
		// an in-place transformation changes its single inout extent
		ModelExtent output = inPlace ? input : new BasicModelExtent();

		ExecutionContextImpl executionContext = new ExecutionContextImpl();
		// A null properties object simply means no configuration properties; stringPropertyNames
		// also includes names that come from the Properties defaults.
		if (properties != null) {
			for (String name : properties.stringPropertyNames()) {
				executionContext.setConfigProperty(name, properties.getProperty(name));
			}
		}

		// The extent order must match the transformation's parameter order, with input first and
		// then output; in place, the single extent serves as both.
		ExecutionDiagnostic executionResult = executor.execute(executionContext,
				inPlace ? new ModelExtent[] { input } : new ModelExtent[] { input, output });

		log.info(executionResult);

		TransformationExecutorResult result = new TransformationExecutorResult();

		// OK, INFO and WARNING count as success, so a run with warnings still returns output;
		// ERROR and CANCEL give a failure without output models.
		if (executionResult.getSeverity() == Diagnostic.OK || executionResult.getSeverity() == Diagnostic.INFO
				|| executionResult.getSeverity() == Diagnostic.WARNING) {
			result.setSuccessful(true);
			result.setStatusMessage(executionResult.getMessage());
			// In place, this is the content of the input extent after the transformation changed
			// it.
			result.setOutputModels(output.getContents());
		} else {
			result.setSuccessful(false);
			result.setStatusMessage(executionResult.getMessage());
		}

		return result;
	}

	/**
	 * Used only for an IOException from saving; the result carries just its message.
	 */
	private TransformationExecutorResult handleException(Exception e) {

		log.error(e.getMessage(), e);

		TransformationExecutorResult result = new TransformationExecutorResult();
		result.setSuccessful(false);
		result.setStatusMessage(e.getMessage());

		return result;
	}

}
