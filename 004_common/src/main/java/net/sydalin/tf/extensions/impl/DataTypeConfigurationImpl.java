/*
 * Holds DataTypeConfiguration features reflectively, through the EClass of that name in
 * ExtensionsPackageImpl.
 */
package net.sydalin.tf.extensions.impl;

import net.sydalin.tf.extensions.DataTypeConfiguration;

public class DataTypeConfigurationImpl extends ExtensionsObjectImpl implements DataTypeConfiguration {
}
