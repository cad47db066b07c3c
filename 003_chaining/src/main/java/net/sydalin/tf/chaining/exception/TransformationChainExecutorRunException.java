/*
 * Checked exception for failures while running a chain, with an optional message.
 */
package net.sydalin.tf.chaining.exception;

public class TransformationChainExecutorRunException extends Exception
{

	private static final long serialVersionUID = 1L;
	
	public TransformationChainExecutorRunException()
	{
		super();
	}

	public TransformationChainExecutorRunException(String message)
	{
		super(message);
	}
}
