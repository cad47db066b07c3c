/*
 * Holds InputParameterConfiguration features reflectively, through the EClass of that name in
 * ExtensionsPackageImpl.
 */
package net.sydalin.tf.extensions.impl;

import net.sydalin.tf.extensions.InputParameterConfiguration;

public class InputParameterConfigurationImpl extends ExtensionsObjectImpl implements InputParameterConfiguration {
}
