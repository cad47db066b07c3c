/*
 * Runs an ATL transformation on the EMFTVM engine, either producing a separate OUT model or
 * refining the IN model in place. The path-based methods load the input files, hand the objects to
 * the object-based run, and save the output objects only when that run succeeded. The object-based
 * run builds a fresh execution environment per call, loads the compiled module found next to the
 * given ATL file, and returns the resulting contents. Engine failures and save failures become
 * unsuccessful results through handleException instead of exceptions.
 */
package net.sydalin.tf.transformation.impl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import net.sydalin.tf.transformation.AbstractTransformationExecutor;
import net.sydalin.tf.transformation.TransformationExecutorResult;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.m2m.atl.emftvm.EmftvmFactory;
import org.eclipse.m2m.atl.emftvm.ExecEnv;
import org.eclipse.m2m.atl.emftvm.Model;
import org.eclipse.m2m.atl.emftvm.util.DefaultModuleResolver;
import org.eclipse.m2m.atl.emftvm.util.TimingData;
import org.eclipse.m2m.atl.emftvm.util.VMException;

public class ATLTransformationExecutor extends AbstractTransformationExecutor {

	private static Logger log = Logger.getLogger(ATLTransformationExecutor.class);

	@Override
	public TransformationExecutorResult runTransformation(List<String> inputModelPaths, List<String> outputModelPaths,
			String transformationArtefact, Properties properties) {

		return runATLTransformation(inputModelPaths, outputModelPaths, transformationArtefact, properties, false);
	}

	@Override
	public TransformationExecutorResult runInPlaceTransformation(List<String> inputModelPaths,
			List<String> outputModelPaths, String transformationArtefact, Properties properties) {

		return runATLTransformation(inputModelPaths, outputModelPaths, transformationArtefact, properties, true);
	}

	@Override
	public TransformationExecutorResult runTransformation(List<EObject> inputModels, String transformationArtefact,
			Properties properties) {

		return runATLTransformation(inputModels, transformationArtefact, properties, false);
	}

	@Override
	public TransformationExecutorResult runInPlaceTransformation(List<EObject> inputModels, String transformationArtefact,
			Properties properties) {

		return runATLTransformation(inputModels, transformationArtefact, properties, true);
	}

	/**
	 * If saving fails, the successful result is replaced by a failure that carries the IOException
	 * message, so the returned result then holds no output models.
	 */
	private TransformationExecutorResult runATLTransformation(List<String> inputModelPaths,
			List<String> outputModelPaths, String atlFile, Properties properties, boolean inPlace) {

		log.info("Running ATL Transformation with ATL file : " + atlFile);

		List<EObject> inputObjects = super.loadModels(inputModelPaths);

		TransformationExecutorResult result = runATLTransformation(inputObjects, atlFile, properties, inPlace);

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

	private TransformationExecutorResult runATLTransformation(List<EObject> inputModels, String atlFile,
			Properties properties, boolean inPlace) {

		// Because each call gets a new environment, runs share no registered models or loaded
		// modules.
		ExecEnv env = EmftvmFactory.eINSTANCE.createExecEnv();

		// the engine reads a resource: unless the run is in place, copies leave the input models in their own resources
		Model input = EmftvmFactory.eINSTANCE.createModel();
		input.setResource(new ResourceImpl());
		input.getResource().getContents().addAll(inPlace ? inputModels : EcoreUtil.copyAll(inputModels));

		// a refining module changes its IN model in place
		Model output = input;
		if (inPlace) {
			env.registerInOutModel("IN", input);
		} else {
			env.registerInputModel("IN", input);
			output = EmftvmFactory.eINSTANCE.createModel();
			output.setResource(new ResourceImpl());
			env.registerOutputModel("OUT", output);
		}

		// the compiled module is named by the ATL file and lies in its folder
		String moduleFolder = atlFile.substring(0, atlFile.lastIndexOf('/') + 1);
		String moduleName = URI.createURI(atlFile).trimFileExtension().lastSegment();

		try {
			env.loadModule(new DefaultModuleResolver(moduleFolder, new ResourceSetImpl()), moduleName);
			env.run(new TimingData());
		} catch (VMException e) {
			return handleException(e);
		}

		TransformationExecutorResult result = new TransformationExecutorResult();
		result.setSuccessful(true);
		result.setStatusMessage("ATL module " + moduleName + " executed");
		// Copying into a new list gives the result a snapshot of the resource contents; in place,
		// this is the IN resource holding the refined input objects.
		result.setOutputModels(new ArrayList<EObject>(output.getResource().getContents()));

		return result;
	}

	/**
	 * A failure result carries only the exception message; the status code and the output models
	 * stay unset.
	 */
	private TransformationExecutorResult handleException(Exception e) {

		log.error(e.getMessage(), e);

		TransformationExecutorResult result = new TransformationExecutorResult();
		result.setSuccessful(false);
		result.setStatusMessage(e.getMessage());

		return result;
	}

}
