/*
 * Mwe2Runner that logs the resource URI of each module it resolves by name, delegating the lookup
 * itself to the superclass.
 */
package net.sydalin.tf.chaining.mwe2;

import org.apache.log4j.Logger;
import org.eclipse.emf.mwe2.language.mwe2.Module;
import org.eclipse.emf.mwe2.launch.runtime.Mwe2Runner;

public class MWE2WorkflowRunner extends Mwe2Runner {

	private static Logger log = Logger.getLogger(MWE2WorkflowRunner.class);

	@Override
	public Module findModule(String moduleName)
	{		
		Module result =  super.findModule(moduleName);
		// Expects the superclass to have found a module; a null result throws here.
		log.info("MWE2 module is located in : "+result.eResource().getURI());
		return result;
	}
}
