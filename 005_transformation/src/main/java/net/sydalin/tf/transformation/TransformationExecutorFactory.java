/*
 * Maps the type names ATL, QVT and JAVA to executor class names and creates an executor by
 * reflection. A caller gets the shared factory through getInstance and then asks either by type or
 * by class name. Asking by type looks the class name up and passes it to
 * createTransformationExecutorByClassName. Every call creates a fresh executor, and the factory
 * itself holds no executor state.
 */
package net.sydalin.tf.transformation;

import java.util.HashMap;
import java.util.Map;

import net.sydalin.tf.transformation.exception.TransformationExecutorCreateException;
import net.sydalin.tf.transformation.exception.TransformationExecutorNotFoundException;

import org.apache.log4j.Logger;

public class TransformationExecutorFactory
{
	private static Logger log = Logger.getLogger(TransformationExecutorFactory.class);

	/**
	 * Created on the first getInstance call and kept for the rest of the run.
	 */
	private static TransformationExecutorFactory instance = null;

	private Map<String, String> typeToClassNameMap = new HashMap<String, String>();

	public static String ATL_TYPE = "ATL";

	public static String QVT_TYPE = "QVT";

	public static String JAVA_TYPE = "JAVA";

	public static String ATL_TYPE_CLASS = "net.sydalin.tf.transformation.impl.ATLTransformationExecutor";

	public static String QVT_TYPE_CLASS = "net.sydalin.tf.transformation.impl.QVTTransformationExecutor";

	public static String JAVA_TYPE_CLASS = "net.sydalin.tf.transformation.impl.JavaTransformationExecutor";

	private TransformationExecutorFactory()
	{
		typeToClassNameMap.put(ATL_TYPE, ATL_TYPE_CLASS);
		typeToClassNameMap.put(QVT_TYPE, QVT_TYPE_CLASS);
		typeToClassNameMap.put(JAVA_TYPE, JAVA_TYPE_CLASS);
	}

	/**
	 * The array follows HashMap key order, so callers should not rely on the three types coming
	 * out in any set order.
	 */
	public String[] getTransformationExecutorTypes()
	{
		return typeToClassNameMap.keySet().toArray(new String[0]);
	}

	public ITransformationExecutor createTransformationExecutorByType(String type)
			throws TransformationExecutorCreateException, TransformationExecutorNotFoundException
	{
		// The lookup is exact and case-sensitive: 'atl' or null finds no entry and leads to the
		// not-found exception.
		String transformationExecutorClassName = typeToClassNameMap.get(type);
		if (transformationExecutorClassName == null)
		{
			throw new TransformationExecutorNotFoundException("Transformation executor '" + type + "' is unknown");
		}

		return createTransformationExecutorByClassName(transformationExecutorClassName);
	}

	public ITransformationExecutor createTransformationExecutorByClassName(String className)
			throws TransformationExecutorCreateException
	{
		ITransformationExecutor transformationExecutor;
		try
		{
			// The class needs a no-argument constructor that can be reached from here; a class
			// that does not implement ITransformationExecutor fails with a ClassCastException,
			// which is not caught.
			transformationExecutor = (ITransformationExecutor) Class.forName(className).newInstance();
		}
		catch (InstantiationException e)
		{
			log.error(e);
			throw new TransformationExecutorCreateException("Cannot create transformation executor : " + e.getMessage());
		}
		catch (IllegalAccessException e)
		{
			log.error(e);
			throw new TransformationExecutorCreateException("Cannot create transformation executor : " + e.getMessage());
		}
		catch (ClassNotFoundException e)
		{
			log.error(e);
			throw new TransformationExecutorCreateException("Cannot create transformation executor : " + e.getMessage());
		}

		return transformationExecutor;
	}

	public static TransformationExecutorFactory getInstance()
	{
		if (instance == null)
		{
			instance = new TransformationExecutorFactory();
			return instance;
		}
		else
		{
			return instance;
		}
	}
}
