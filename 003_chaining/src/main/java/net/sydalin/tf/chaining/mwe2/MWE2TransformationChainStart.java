/*
 * First workflow component of a chain: it makes sure the working directory named in the context
 * exists and loads the input models from the caller's path list. It then seeds the context slots
 * that the exec steps read, including a step counter starting at 1. Missing slots and a failed
 * directory creation are reported as workflow errors and are not thrown.
 */
package net.sydalin.tf.chaining.mwe2;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import net.sydalin.tf.chaining.mwe2.common.MWE2TransformationChainConstants;
import net.sydalin.tf.common.util.ModelUtils;

import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.mwe.core.WorkflowContext;
import org.eclipse.emf.mwe.core.issues.Issues;
import org.eclipse.emf.mwe.core.lib.AbstractWorkflowComponent;
import org.eclipse.emf.mwe.core.monitor.ProgressMonitor;

public class MWE2TransformationChainStart extends AbstractWorkflowComponent {
	
	private String configFile = null;

	public String getConfigFile() {
		return configFile;
	}

	public void setConfigFile(String configFile) {
		this.configFile = configFile;
	}

	private static Logger log = Logger.getLogger(MWE2TransformationChainStart.class);

	@SuppressWarnings("rawtypes")
	@Override
	public void checkConfiguration(Issues issues) {
		loadConfig(configFile, issues);
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected void invokeInternal(WorkflowContext ctx,
			ProgressMonitor progressMonitor, Issues issues) {
		// Runs before model loading; errors from both calls are collected, and both slots are
		// still written, possibly with null.
		String workingDirectory = initWorkingDirectory(ctx, issues);
		List<EObject> inputModels = loadModels(ctx, issues);
		ctx.set(MWE2TransformationChainConstants.SLOT_MODELS, inputModels);
		ctx.set(MWE2TransformationChainConstants.SLOT_WORK_DIR, workingDirectory);

		// Counter of transformations
		ctx.set(MWE2TransformationChainConstants.SLOT_COUNTER, 1);
	}
	
	/**
	 * Returns true when the system class loader finds a fixed test resource, false otherwise.
	 */
	private boolean loadConfig(String configFile, Issues issues)
	{
		//TEST with BPMN2
		String inputModel = "test/bpmnmodel/test.bpmn2";
		ArrayList<String> inputModelPaths = new ArrayList<String>();
		URL inputModelURL = ClassLoader.getSystemResource(inputModel);
		if (inputModelURL == null) {
			return false;
		}
		inputModelPaths.add(inputModelURL.toString());
		
		return true;
	}

	private String initWorkingDirectory(WorkflowContext ctx, Issues issues)
	{
		String workingDirectoryProp = (String)ctx.get(MWE2TransformationChainConstants.SLOT_WORK_DIR);
		if(workingDirectoryProp == null)
		{
			// The null is still logged and returned, so the exec steps later skip saving
			// intermediate models.
			issues.addError("Working directory is not set");
		}
		else
		{
			File workingDir = new File(workingDirectoryProp);
			// An existing path is accepted as is; otherwise mkdirs also creates any missing parent
			// directories.
			if(!workingDir.exists())
			{
				if(!workingDir.mkdirs())
				{
					issues.addError("Could not create working directory : "+workingDirectoryProp);
				}
			}
		}
		
		log.info("Working directory is : "+workingDirectoryProp);
		return workingDirectoryProp;
	}
	
	@SuppressWarnings("rawtypes")
	private List<EObject> loadModels(WorkflowContext ctx, Issues issues)
	{
		log.info("Loading models");
		if(ctx.get(MWE2TransformationChainConstants.SLOT_INPUT_MODEL_PATHS)!=null)
		{
			@SuppressWarnings("unchecked")
			List<String> inputModelPaths = (List<String>)ctx.get(MWE2TransformationChainConstants.SLOT_INPUT_MODEL_PATHS);
			return ModelUtils.loadModels(inputModelPaths);
		}
		else
		{
			issues.addError("Slot for input model paths is not set");
		}
		// Null reaches the models slot when the paths slot is missing.
		return null;
	}
	
}
