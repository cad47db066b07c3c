/*
 * Holds OutputParameterConfiguration features reflectively, through the EClass of that name in
 * ExtensionsPackageImpl.
 */
package net.sydalin.tf.extensions.impl;

import net.sydalin.tf.extensions.OutputParameterConfiguration;

public class OutputParameterConfigurationImpl extends ExtensionsObjectImpl implements OutputParameterConfiguration {
}
