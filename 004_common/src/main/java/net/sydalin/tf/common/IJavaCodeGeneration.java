package net.sydalin.tf.common;

import java.util.List;
import java.util.Properties;

import org.eclipse.emf.ecore.EObject;

/**
 * The interface IJavaCodeGeneration needs to be implemented by each model-to-text code generator.
 */
public interface IJavaCodeGeneration {
	
	/**
	 * This method describes the concrete code generation from a specific metamodel to the destination instance.
	 * 
	 * @param sourceModel	EMF model containing the source model. Similar to
	 * 						returning the root element of a document object model (DOM)
	 * @param props			additional parameters
	 * @return				String with the generated model 
	 */
	public String runCodeGeneration(List<EObject> sourceModel, Properties props);
	
}
