package net.sydalin.tf.transformation;

import java.util.List;

import net.sydalin.tf.common.AbstractExecutorResult;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 * Represents the result of a running transformation from the
 * <code>ITransformationExecutor</code>. In case of a successful transformation
 * the output models will be available, otherwise not.
 * 
 * 
 */
public class TransformationExecutorResult extends AbstractExecutorResult {

	/**
	 * The executors use this constructor and the setters. A failed result carries a status message
	 * but no output models.
	 */
	public TransformationExecutorResult() {
		super();
	}

	public TransformationExecutorResult(boolean successful, String statusMessage, String statusCode,
			List<EObject> outputModels) {
		super(successful, statusMessage, statusCode, outputModels);
	}

}
