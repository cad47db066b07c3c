/*
 * Runs a chain by launching an MWE2 workflow module in standalone mode. It builds a Guice injector
 * with EMF registration and puts the input paths, output paths, working directory and caller
 * properties into a workflow context. It then hands the module name and the context to the
 * injected workflow runner. The start, exec and end workflow components read those context slots
 * during the run.
 */
package net.sydalin.tf.chaining.impl;

import com.google.inject.Injector;

import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import net.sydalin.tf.chaining.AbstractTransformationChainExecutor;
import net.sydalin.tf.chaining.TransformationChainExecutorResult;
import net.sydalin.tf.chaining.mwe2.MWE2WorkflowRunner;
import net.sydalin.tf.chaining.mwe2.common.MWE2TransformationChainConstants;

import org.apache.log4j.Logger;
import org.eclipse.emf.mwe2.language.Mwe2StandaloneSetup;
import org.eclipse.emf.mwe2.runtime.workflow.WorkflowContextImpl;

public class MWE2TransformationChainExecutor extends AbstractTransformationChainExecutor {

	private static Logger log = Logger.getLogger(MWE2TransformationChainExecutor.class);

	
	
	/**
	 * The third argument is used as the MWE2 module name; properties must not be null, because it
	 * is read before any check.
	 */
	@Override
	public TransformationChainExecutorResult runTransformationChain(List<String> inputModelPaths, List<String> outputModelPaths, String mwe2ModuleName, Properties properties) 
	{
		log.info("Running MWE2 workflow with module : "+mwe2ModuleName);
		
		Injector injector = new Mwe2StandaloneSetup().createInjectorAndDoEMFRegistration();

		TransformationChainExecutorResult result = new TransformationChainExecutorResult();
		
		String workingDirectory = "mwe2_working_director";
		// The relative default directory is used only when the work-dir property is absent.
		if(properties.getProperty(MWE2TransformationChainConstants.PROP_WORK_DIR)!=null)
		{
			workingDirectory = properties.getProperty(MWE2TransformationChainConstants.PROP_WORK_DIR);
		}
		log.info("Using working directory : "+workingDirectory);
		WorkflowContextImpl ctx = new WorkflowContextImpl();
		ctx.put(MWE2TransformationChainConstants.SLOT_INPUT_MODEL_PATHS, inputModelPaths);
		ctx.put(MWE2TransformationChainConstants.SLOT_OUTPUT_MODEL_PATHS, outputModelPaths);
		ctx.put(MWE2TransformationChainConstants.SLOT_WORK_DIR, workingDirectory);
		ctx.put(MWE2TransformationChainConstants.SLOT_PROPERTIES, properties);
		
		MWE2WorkflowRunner runner = injector.getInstance(MWE2WorkflowRunner.class);
		// The empty map passes no extra module parameters.
		runner.run(mwe2ModuleName, new HashMap<String,String>(), ctx);
		// Only the success flag is set, and only once run returns without throwing.
		result.setSuccessful(true);
		
		return result;
	}
	
}
