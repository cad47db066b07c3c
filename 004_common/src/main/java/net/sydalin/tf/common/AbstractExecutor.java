package net.sydalin.tf.common;

import java.io.IOException;
import java.util.List;

import net.sydalin.tf.common.util.ModelUtils;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * The AbstractExecutor offers useful helper methods for an executor. The
 * executor is in charge of coordinating the execution of transformations,
 * model-to-text generation, or model-to-model transformations.
 */
public class AbstractExecutor {

	/**
	 * Loads a model at the specified resourceUri. Such a URI would for example
	 * be file:/temp/example.model.
	 * 
	 * @param resourceUri	resourceUri of the model to be loaded
	 * @return			EMF resource containing the loaded model
	 */
	public Resource loadResource(URI resourceUri) {
		// Every method here only hands on to ModelUtils, so what happens on a missing file or a
		// path that does not resolve comes from there. The executor keeps no state of its own, so
		// one instance can load and save several models in turn.
		return ModelUtils.loadResource(resourceUri);
	}
	
	/**
	 * Loads a model on the specified resourcePath. Is equivalent to the method 
	 * loadResource(URI ..).
	 * 
	 * @param resourcePath	resourcePath of the model to be loaded
	 * @return			EMF resource containing the loaded model
	 */
	public Resource loadResource(String resourcePath) {
		return ModelUtils.loadResource(resourcePath);
	}

	/**
	 * Saves a model at the specified resourceUri. Such a URI would for example
	 * be file:/temp/example.model.
	 * 
	 * @param resourceURI	resourceUri the model should be saved at
	 * @param contents		model elements to be saved
	 * @throws IOException
	 */
	public void saveResource(URI resourceURI, List<EObject> contents)
			throws IOException {
		// Nothing here catches the IOException, so any write failure from ModelUtils reaches the
		// caller unchanged.
		ModelUtils.saveResource(resourceURI, contents);
	}

	/**
	 * Saves a model on the specified resourcePath. Is equivalent to the method 
	 * saveResource(URI ..).
	 * 
	 * @param resourcePath	resourcePath the model should be saved at
	 * @param contents	model elements to be saved
	 * @throws IOException
	 */
	public void saveResource(String resourcePath, List<EObject> contents)
			throws IOException {
		ModelUtils.saveResource(resourcePath, contents);
	}
	
	/**
	 * Loads the models at the specified model paths.
	 * 
	 * @param inputModelPaths	paths of the models to be loaded
	 * @return 				the loaded models
	 */
	public List<EObject> loadModels(List<String> inputModelPaths) {
		// This wrapper adds no check of its own for a null or empty list of paths.
		return ModelUtils.loadModels(inputModelPaths);
	}

	/**
	 * Stores the given models at the specified model paths.
	 * 
	 * @param outputModelPaths	model paths to save to.
	 * @param outputModels		models to be saved
	 * @throws IOException
	 */
	public void saveModels(List<String> outputModelPaths, List<EObject> outputModels) throws IOException {
		ModelUtils.saveModels(outputModelPaths, outputModels);
	}
}
