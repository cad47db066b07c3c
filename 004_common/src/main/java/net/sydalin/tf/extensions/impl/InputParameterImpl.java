/*
 * Holds InputParameter features reflectively, through the EClass of that name in
 * ExtensionsPackageImpl.
 */
package net.sydalin.tf.extensions.impl;

import net.sydalin.tf.extensions.InputParameter;

public class InputParameterImpl extends ExtensionsObjectImpl implements InputParameter {
}
