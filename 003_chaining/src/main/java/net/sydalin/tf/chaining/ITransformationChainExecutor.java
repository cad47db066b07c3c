/*
 * Contract for running a chain of transformations that reads models from input paths, writes them
 * to output paths and returns a result.
 */
package net.sydalin.tf.chaining;

import java.util.List;
import java.util.Properties;

public interface ITransformationChainExecutor
{

public TransformationChainExecutorResult runTransformationChain(List<String> inputModelPaths, List<String> outputModelPaths, String transformationID, Properties properties);

}
