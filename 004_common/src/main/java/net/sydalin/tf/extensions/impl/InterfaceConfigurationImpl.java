/*
 * Holds InterfaceConfiguration features reflectively, through the EClass of that name in
 * ExtensionsPackageImpl.
 */
package net.sydalin.tf.extensions.impl;

import net.sydalin.tf.extensions.InterfaceConfiguration;

public class InterfaceConfigurationImpl extends ExtensionsObjectImpl implements InterfaceConfiguration {
}
