/*
 * Result type of a chain run; both constructors pass straight to the shared result superclass, and
 * the full one carries the success flag, status message, status code and output models.
 */
package net.sydalin.tf.chaining;

import java.util.List;

import net.sydalin.tf.common.AbstractExecutorResult;

import org.eclipse.emf.ecore.EObject;

public class TransformationChainExecutorResult extends AbstractExecutorResult {

	public TransformationChainExecutorResult()
	{
		super();
	}
	
	public TransformationChainExecutorResult(boolean successful, String statusMessage, String statusCode, List<EObject> outputModels)
	{
		super(successful, statusMessage, statusCode, outputModels);
	}

}
