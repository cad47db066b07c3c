/*
 * Checks the two failure paths of the chain executor factory singleton: an unknown type name
 * raises TransformationChainExecutorNotFoundException, and a class name that cannot be loaded
 * raises TransformationChainExecutorCreateException.
 */
package net.sydalin.tf.chaining;

import net.sydalin.tf.chaining.exception.TransformationChainExecutorCreateException;
import net.sydalin.tf.chaining.exception.TransformationChainExecutorNotFoundException;

import org.junit.Test;

public class TransformationChainExecutorFactoryTest {

	@Test(expected = TransformationChainExecutorNotFoundException.class)
	public void unknownTypeIsNotFound() throws Exception {
		TransformationChainExecutorFactory.getInstance().createTransformationChainExecutorByType("ANT");
	}

	@Test(expected = TransformationChainExecutorCreateException.class)
	public void missingClassCannotBeCreated() throws Exception {
		TransformationChainExecutorFactory.getInstance().createTransformationChainExecutorByClassName("net.sydalin.tf.NoSuchChainExecutor");
	}
}
