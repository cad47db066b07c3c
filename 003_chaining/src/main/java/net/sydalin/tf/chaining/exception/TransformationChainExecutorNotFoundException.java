/*
 * Checked exception thrown when a requested executor type key has no registered class name.
 */
package net.sydalin.tf.chaining.exception;

public class TransformationChainExecutorNotFoundException extends Exception
{

	private static final long serialVersionUID = -1636055235432179339L;
	
	public TransformationChainExecutorNotFoundException()
	{
		super();
	}

	public TransformationChainExecutorNotFoundException(String message)
	{
		super(message);
	}
}
