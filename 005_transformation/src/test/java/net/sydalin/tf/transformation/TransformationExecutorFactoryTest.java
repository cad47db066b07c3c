/*
 * Checks the factory's two failure paths. An unregistered type name such as XSLT must throw
 * TransformationExecutorNotFoundException. A class name that cannot be loaded must throw
 * TransformationExecutorCreateException.
 */
package net.sydalin.tf.transformation;

import net.sydalin.tf.transformation.exception.TransformationExecutorCreateException;
import net.sydalin.tf.transformation.exception.TransformationExecutorNotFoundException;

import org.junit.Test;

public class TransformationExecutorFactoryTest {

	@Test(expected = TransformationExecutorNotFoundException.class)
	public void unknownTypeIsNotFound() throws Exception {
		TransformationExecutorFactory.getInstance().createTransformationExecutorByType("XSLT");
	}

	@Test(expected = TransformationExecutorCreateException.class)
	public void missingClassCannotBeCreated() throws Exception {
		TransformationExecutorFactory.getInstance().createTransformationExecutorByClassName("net.sydalin.tf.NoSuchExecutor");
	}
}
