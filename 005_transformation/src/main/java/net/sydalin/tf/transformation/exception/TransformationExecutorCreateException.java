/*
 * Checked exception raised when an executor class cannot be loaded or instantiated; it carries an
 * optional message.
 */
package net.sydalin.tf.transformation.exception;

public class TransformationExecutorCreateException extends Exception {

	private static final long serialVersionUID = 1377535422755302662L;

	public TransformationExecutorCreateException() {
		super();
	}

	public TransformationExecutorCreateException(String message) {
		super(message);
	}
	
}
