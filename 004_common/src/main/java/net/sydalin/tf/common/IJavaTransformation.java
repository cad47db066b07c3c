package net.sydalin.tf.common;

import java.util.List;
import java.util.Properties;

import org.eclipse.emf.ecore.EObject;

/**
 * The interface IJavaTransformation needs to be implemented by each model-to-model transformation.
 */
public interface IJavaTransformation {
	
	/**
	 * This method describes the concrete transformation of a specific metamodel to the destination instance.
	 * 
	 * @param sourceModelList	List of EMF models containing the source model at the first position,
	 * 							as returned by e.g. a DOM-parser of a XML document. 
	 * @param additionalParameters  Properties-object, maybe may needed to store additional parameters
	 * @return					List of EMF models containing the target model
	 */
	public List<EObject> runTransformation(List<EObject> sourceModelList, Properties additionalParameters);
	
}
