/*
 * Holds ActivityConfiguration features reflectively, through the ActivityConfiguration EClass in
 * ExtensionsPackageImpl.
 */
package net.sydalin.tf.extensions.impl;

import net.sydalin.tf.extensions.ActivityConfiguration;

public class ActivityConfigurationImpl extends ExtensionsObjectImpl implements ActivityConfiguration {
}
