/*
 * Checked exception thrown when an executor class cannot be loaded or instantiated, with an
 * optional message.
 */
package net.sydalin.tf.chaining.exception;

public class TransformationChainExecutorCreateException extends Exception
{

	private static final long serialVersionUID = -6653024906537997477L;
	
	public TransformationChainExecutorCreateException()
	{
		super();
	}

	public TransformationChainExecutorCreateException(String message)
	{
		super(message);
	}
}
