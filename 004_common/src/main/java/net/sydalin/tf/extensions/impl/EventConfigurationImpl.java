/*
 * Holds EventConfiguration features reflectively, through the EClass of that name in
 * ExtensionsPackageImpl.
 */
package net.sydalin.tf.extensions.impl;

import net.sydalin.tf.extensions.EventConfiguration;

public class EventConfigurationImpl extends ExtensionsObjectImpl implements EventConfiguration {
}
