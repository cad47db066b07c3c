/*
 * Creates chain executors by reflection, either from a registered type key or directly from a
 * fully qualified class name. The constructor fills a map from type keys to class names, holding
 * only the MWE2 key; lookup by type resolves the name through that map and then takes the
 * class-name route. Reflection failures are logged and rethrown as the create exception, while an
 * unregistered key raises the not-found exception.
 */
package net.sydalin.tf.chaining;

import java.util.HashMap;
import java.util.Map;

import net.sydalin.tf.chaining.exception.TransformationChainExecutorCreateException;
import net.sydalin.tf.chaining.exception.TransformationChainExecutorNotFoundException;

import org.apache.log4j.Logger;

public class TransformationChainExecutorFactory {

	private static Logger log = Logger.getLogger(TransformationChainExecutorFactory.class);
	private static TransformationChainExecutorFactory instance = null;
	/**
	 * Maps each type key to an executor class name; its keys are what
	 * getTransformationExecutorTypes reports.
	 */
	private Map<String,String> typeToClassNameMap = new HashMap<String,String>();
	
	public static String MWE2_TYPE = "MWE2";
	public static String MWE2_TYPE_CLASS = "net.sydalin.tf.chaining.impl.MWE2TransformationChainExecutor";
	
	private TransformationChainExecutorFactory()
	{
		typeToClassNameMap.put(MWE2_TYPE, MWE2_TYPE_CLASS);
	}
	
	
	/**
	 * The order of the returned keys follows HashMap iteration and is not defined.
	 */
	public String[] getTransformationExecutorTypes()
	{
		return typeToClassNameMap.keySet().toArray(new String[0]);
	}
	
	public ITransformationChainExecutor createTransformationChainExecutorByType(String type)
	throws TransformationChainExecutorCreateException, TransformationChainExecutorNotFoundException
	{
		String transformationExecutorClassName = typeToClassNameMap.get(type);
		// A null type also lands here, because HashMap.get(null) returns null when no null key is
		// stored.
		if(transformationExecutorClassName == null)
		{
			throw new TransformationChainExecutorNotFoundException("Transformation chain executor '"+type+"' is unknown");
		}
		
		return createTransformationChainExecutorByClassName(transformationExecutorClassName);
	}
	
	public ITransformationChainExecutor createTransformationChainExecutorByClassName(String className)
	throws TransformationChainExecutorCreateException
	{
		try {
			// The class needs a public no-argument constructor; a loaded class that does not
			// implement the interface fails with a ClassCastException, which this method does not
			// catch.
			ITransformationChainExecutor transformationExecutor = (ITransformationChainExecutor)Class.forName(className).newInstance();
			return transformationExecutor;
		} catch (InstantiationException e) {
			log.error(e);
			throw new TransformationChainExecutorCreateException("Cannot create transformation chain executor : "+e.getMessage());
		} catch (IllegalAccessException e) {
			log.error(e);
			throw new TransformationChainExecutorCreateException("Cannot create transformation chain executor : "+e.getMessage());
		} catch (ClassNotFoundException e) {
			log.error(e);
			throw new TransformationChainExecutorCreateException("Cannot create transformation chain executor : "+e.getMessage());
		}
	}
	
	public static TransformationChainExecutorFactory getInstance()
	{
		if(instance==null)
		{
			return new TransformationChainExecutorFactory();
		}
		return instance;
	}

	
}
