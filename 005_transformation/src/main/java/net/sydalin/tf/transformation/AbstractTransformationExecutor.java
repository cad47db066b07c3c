package net.sydalin.tf.transformation;

import net.sydalin.tf.common.AbstractExecutor;

/**
 * Base class for implementations of <code>ITransformationExecutor</code>.
 * 
 * <p>
 * The loading of the input models and the storing of the output models is
 * provided by <code>AbstractExecutor</code>.
 */
public abstract class AbstractTransformationExecutor extends
		AbstractExecutor implements ITransformationExecutor {

}
