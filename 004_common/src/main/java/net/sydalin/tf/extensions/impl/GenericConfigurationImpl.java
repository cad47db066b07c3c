/*
 * Holds GenericConfiguration features reflectively, through the EClass of that name in
 * ExtensionsPackageImpl.
 */
package net.sydalin.tf.extensions.impl;

import net.sydalin.tf.extensions.GenericConfiguration;

public class GenericConfigurationImpl extends ExtensionsObjectImpl implements GenericConfiguration {
}
