/*
 * Abstract base that joins the shared executor superclass with the chain-executor interface and
 * declares nothing of its own.
 */
package net.sydalin.tf.chaining;

import net.sydalin.tf.common.AbstractExecutor;

public abstract class AbstractTransformationChainExecutor  extends AbstractExecutor implements ITransformationChainExecutor {


}
