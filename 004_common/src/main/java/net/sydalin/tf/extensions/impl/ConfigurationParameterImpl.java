/*
 * Holds ConfigurationParameter features reflectively, through the EClass of that name in
 * ExtensionsPackageImpl.
 */
package net.sydalin.tf.extensions.impl;

import net.sydalin.tf.extensions.ConfigurationParameter;

public class ConfigurationParameterImpl extends ExtensionsObjectImpl implements ConfigurationParameter {
}
