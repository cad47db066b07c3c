/*
 * Checked exception with only the implicit no-argument constructor.
 */
package net.sydalin.tf.transformation.exception;

public class TransformationExecutorRunException extends Exception {

	private static final long serialVersionUID = 7597977212574265739L;

}
