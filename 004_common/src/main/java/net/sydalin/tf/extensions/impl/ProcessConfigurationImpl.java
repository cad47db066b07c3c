/*
 * Holds ProcessConfiguration features reflectively, through the EClass of that name in
 * ExtensionsPackageImpl.
 */
package net.sydalin.tf.extensions.impl;

import net.sydalin.tf.extensions.ProcessConfiguration;

public class ProcessConfigurationImpl extends ExtensionsObjectImpl implements ProcessConfiguration {
}
