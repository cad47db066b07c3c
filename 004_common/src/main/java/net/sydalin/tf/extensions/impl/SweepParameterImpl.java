/*
 * Holds SweepParameter features reflectively, through the EClass of that name in
 * ExtensionsPackageImpl.
 */
package net.sydalin.tf.extensions.impl;

import net.sydalin.tf.extensions.SweepParameter;

public class SweepParameterImpl extends ExtensionsObjectImpl implements SweepParameter {
}
