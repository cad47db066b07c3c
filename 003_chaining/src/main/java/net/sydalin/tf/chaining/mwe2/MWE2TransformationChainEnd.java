/*
 * Last workflow component of a chain: it takes the current model list from the context and saves
 * it to the output model paths the caller supplied. A save failure becomes a workflow error and
 * does not propagate.
 */
package net.sydalin.tf.chaining.mwe2;

import java.io.IOException;
import java.util.List;

import net.sydalin.tf.chaining.mwe2.common.MWE2TransformationChainUtils;
import net.sydalin.tf.common.util.ModelUtils;

import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.mwe.core.WorkflowContext;
import org.eclipse.emf.mwe.core.issues.Issues;
import org.eclipse.emf.mwe.core.lib.AbstractWorkflowComponent;
import org.eclipse.emf.mwe.core.monitor.ProgressMonitor;

public class MWE2TransformationChainEnd extends AbstractWorkflowComponent {

	private static Logger log = Logger.getLogger(MWE2TransformationChainEnd.class);
	
	/**
	 * There is no configuration to validate.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public void checkConfiguration(Issues issues) {
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected void invokeInternal(WorkflowContext ctx, ProgressMonitor progressMonitor, Issues issues) {
		List<EObject> outputModels = MWE2TransformationChainUtils.getModels(ctx);
		List<String> outputModelPaths = MWE2TransformationChainUtils.getOutputModelPaths(ctx);
		
		try {
			log.info("Saving models");
			ModelUtils.saveModels(outputModelPaths, outputModels);
		} catch (IOException e) {
			log.error(e.getMessage(),e);
			// The IOException is not rethrown; it is recorded in issues as an error message.
			issues.addError("Could not save output models : "+e.getMessage());
		}
	}

}
