/*
 * Workflow component for one step of a chain: it creates a transformation executor, runs it on the
 * models currently in the context and puts the outputs back, so the next step or the end component
 * picks them up. A shared counter slot, seeded by the start component, numbers each step, and
 * intermediate outputs are saved under the working directory with that number. Configuration comes
 * from the workflow module through the setters; checkConfiguration requires an artefact and at
 * least one of type or class.
 */
package net.sydalin.tf.chaining.mwe2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import net.sydalin.tf.chaining.mwe2.common.MWE2TransformationChainConstants;
import net.sydalin.tf.chaining.mwe2.common.MWE2TransformationChainUtils;
import net.sydalin.tf.common.util.ModelUtils;
import net.sydalin.tf.transformation.ITransformationExecutor;
import net.sydalin.tf.transformation.TransformationExecutorFactory;
import net.sydalin.tf.transformation.TransformationExecutorResult;
import net.sydalin.tf.transformation.exception.TransformationExecutorCreateException;
import net.sydalin.tf.transformation.exception.TransformationExecutorNotFoundException;

import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.mwe.core.WorkflowContext;
import org.eclipse.emf.mwe.core.issues.Issues;
import org.eclipse.emf.mwe.core.lib.AbstractWorkflowComponent;
import org.eclipse.emf.mwe.core.monitor.ProgressMonitor;

public class MWE2TransformationChainExec extends AbstractWorkflowComponent {

	private static Logger log = Logger.getLogger(MWE2TransformationChainExec.class);

	/**
	 * Passed unchanged to the executor's run method; checkConfiguration reports an error when it
	 * is unset.
	 */
	private String transformationArtefact = null;
	/**
	 * Registered executor type key; it takes precedence over the class name when both are set.
	 */
	private String transformationExecutorType = null;
	private String transformationExecutorClass = null;
	/**
	 * When true, runInPlaceTransformation is called instead of runTransformation.
	 */
	private boolean isInPlaceTransformation = false;
	
	public String getTransformationArtefact() {
		return transformationArtefact;
	}

	public void setTransformationArtefact(String transformationArtefact) {
		this.transformationArtefact = transformationArtefact;
	}

	public String getTransformationExecutorType() {
		return transformationExecutorType;
	}

	public void setTransformationExecutorType(String transformationExecutorType) {
		this.transformationExecutorType = transformationExecutorType;
	}

	public String getTransformationExecutorClass() {
		return transformationExecutorClass;
	}

	public void setTransformationExecutorClass(String transformationExecutorClass) {
		this.transformationExecutorClass = transformationExecutorClass;
	}

	public boolean isInPlaceTransformation() {
		return isInPlaceTransformation;
	}

	public void setInPlaceTransformation(boolean isInPlaceTransformation) {
		this.isInPlaceTransformation = isInPlaceTransformation;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void checkConfiguration(Issues issues) {
		if(transformationArtefact==null)
		{
			issues.addError("Transformation artefact is not set");
		}
		
		if(transformationExecutorType==null && transformationExecutorClass==null)
		{
			issues.addError("Either transformation type or transformation class must be set");
		}
	}

	
	@SuppressWarnings("rawtypes")
	@Override
	protected void invokeInternal(WorkflowContext ctx, ProgressMonitor progressMonitor, Issues issues) {

		// The start component sets this to 1; if the slot is missing, unboxing on the next line
		// throws a NullPointerException.
		Integer transformationCounter = (Integer)ctx.get(MWE2TransformationChainConstants.SLOT_COUNTER);
		
		log.info("Transformation Counter : "+transformationCounter);
		
		// The counter is incremented before running, so this step keeps the value it read: the
		// first step reads 1, writes 2 and saves its outputs as TransformationRun-1.
		ctx.set(MWE2TransformationChainConstants.SLOT_COUNTER, transformationCounter + 1);
		
		String workingDirectory = (String)ctx.get(MWE2TransformationChainConstants.SLOT_WORK_DIR);
		
		// Initialise transformation executor
		ITransformationExecutor transformationExecutor = null;
		if(getTransformationExecutorType()!=null)
		{
			log.info("Initalizing transformation executor by type : "+getTransformationExecutorType());
			try {
				transformationExecutor = TransformationExecutorFactory.getInstance().createTransformationExecutorByType(getTransformationExecutorType());
				log.info(transformationExecutor.getClass());
			} catch (TransformationExecutorCreateException e) {
				log.error(e.getMessage(),e);
			} catch (TransformationExecutorNotFoundException e) {
				log.error(e.getMessage(),e);
			}
		}
		else
		{
			log.info("Initalizing transformation executor by class : "+getTransformationExecutorClass());
			try {
				transformationExecutor = TransformationExecutorFactory.getInstance().createTransformationExecutorByClassName(getTransformationExecutorClass());
			} catch (TransformationExecutorCreateException e) {
				log.error(e.getMessage(),e);
			}
		}
		
		// This is null when creation threw; that failure was only logged above, so it is reported
		// here and the step does not run.
		if(transformationExecutor==null)
		{
			issues.addError("Initialisation of transformation executor failed");
		}
		else
		{

			List<EObject> inputModels = MWE2TransformationChainUtils.getModels(ctx);
			
			// Run transformation execution
			TransformationExecutorResult result = null;
			// Empty properties are used when the caller set none.
			Properties properties = getProperties(ctx);
			if(isInPlaceTransformation)
			{
				log.info("Running in-place transformation with transformation artefact : "+getTransformationArtefact());
				result = transformationExecutor.runInPlaceTransformation(inputModels, getTransformationArtefact(), properties);
			}
			else
			{
				log.info("Running normal transformation with transformation artefact : "+getTransformationArtefact());
				result = transformationExecutor.runTransformation(inputModels, getTransformationArtefact(), properties);
			}
			
			if(result!=null && result.isSuccessful())
			{
				log.info("Transformation execution finished");
				// Replacing the models slot is what feeds this step's outputs to the next
				// component.
				ctx.set(MWE2TransformationChainConstants.SLOT_MODELS, result.getOutputModels());
				
				//Save models in working directory
				if(workingDirectory!=null)
				{
					// A save failure here adds only a warning; the step still counts as
					// successful.
					saveOutputModelsInWorkingDirectory(result.getOutputModels(), workingDirectory, transformationCounter, issues);
				}

			}
			else
			{
				// A null result produces a message text of null.
				String message = null;
				if(result!=null)
				{
					message = result.getStatusMessage();
				}
				log.error("Transformation execution failed : "+message);
				issues.addError("Transformation execution failed : "+message);
			}
		}
	}

	/**
	 * Builds one absolute file URI per model, numbered from 1 in list order, then saves all models
	 * in a single call.
	 */
	private void saveOutputModelsInWorkingDirectory(List<EObject> models, String workingDirectory, Integer transformationCounter, Issues issues)
	{
		log.info("Saving intermediary models");
		List<String> modelPaths = new ArrayList<String>();
		int modelCount = 1;
		for(EObject model : models)
		{
			// With working directory work, counter 2 and a BPMN2 document root as the second
			// model, this gives work/TransformationRun-2_-_Model-2.bpmn2 on Unix-like systems.
			String modelPath = workingDirectory+File.separator+"TransformationRun-"+transformationCounter+"_-_Model-"+modelCount+"."+getModelSuffix(model.getClass().getName());
			modelPaths.add(ModelUtils.createAbsoluteFileURIString(modelPath));
			modelCount++;
		}
		
		try
		{
			ModelUtils.saveModels(modelPaths, models);
		}
		catch (IOException e)
		{
			log.error(e.getMessage(),e);
			issues.addWarning("Intemediary models could not be saved");
		}
	}
	
	/**
	 * Matches the exact runtime class name, so subclasses of these classes fall through to xmi.
	 */
	private String getModelSuffix(String className) 
	{
		if(className.equals("org.eclipse.bpel.model.impl.ProcessImpl"))
		{
			return "bpel";
		}
		else if(className.equals("org.eclipse.bpmn2.impl.DocumentRootImpl"))
		{
			return "bpmn2";
		}
		else if(className.equals("org.eclipse.wst.wsdl.internal.impl.DefinitionImpl"))
		{
			return "wsdl";
		}
		else if(className.equals("org.apache.ode.schemas.dd._2007._03.impl.DefinitionImpl"))
		{
			return "xml";
		}
		return "xmi";
	}
	
	private Properties getProperties(WorkflowContext ctx)
	{
		Properties properties = (Properties)ctx.get(MWE2TransformationChainConstants.SLOT_PROPERTIES);
		if(properties==null)
		{
			properties = new Properties();
		}
		return properties;
	}
}
