/*
 * Holds ServiceTaskConfiguration features reflectively, through the EClass of that name in
 * ExtensionsPackageImpl.
 */
package net.sydalin.tf.extensions.impl;

import net.sydalin.tf.extensions.ServiceTaskConfiguration;

public class ServiceTaskConfigurationImpl extends ExtensionsObjectImpl implements ServiceTaskConfiguration {
}
