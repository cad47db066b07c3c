/*
 * Holds OutputParameter features reflectively, through the EClass of that name in
 * ExtensionsPackageImpl.
 */
package net.sydalin.tf.extensions.impl;

import net.sydalin.tf.extensions.OutputParameter;

public class OutputParameterImpl extends ExtensionsObjectImpl implements OutputParameter {
}
