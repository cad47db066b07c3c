/*
 * Checked exception raised when a requested executor type has no registered class; it carries an
 * optional message.
 */
package net.sydalin.tf.transformation.exception;

public class TransformationExecutorNotFoundException extends Exception {
	
	private static final long serialVersionUID = -5515456932338688403L;

	public TransformationExecutorNotFoundException() {
		super();
	}

	public TransformationExecutorNotFoundException(String message) {
		super(message);
	}

}
