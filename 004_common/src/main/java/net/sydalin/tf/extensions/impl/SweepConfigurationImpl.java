/*
 * Holds SweepConfiguration features reflectively, through the EClass of that name in
 * ExtensionsPackageImpl.
 */
package net.sydalin.tf.extensions.impl;

import net.sydalin.tf.extensions.SweepConfiguration;

public class SweepConfigurationImpl extends ExtensionsObjectImpl implements SweepConfiguration {
}
