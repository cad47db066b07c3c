/*
 * Holds OperationConfiguration features reflectively, through the EClass of that name in
 * ExtensionsPackageImpl.
 */
package net.sydalin.tf.extensions.impl;

import net.sydalin.tf.extensions.OperationConfiguration;

public class OperationConfigurationImpl extends ExtensionsObjectImpl implements OperationConfiguration {
}
