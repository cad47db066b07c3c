/*
 * Holds DynamicInvocationReferenceParameter features reflectively, through the EClass of that name
 * in ExtensionsPackageImpl.
 */
package net.sydalin.tf.extensions.impl;

import net.sydalin.tf.extensions.DynamicInvocationReferenceParameter;

public class DynamicInvocationReferenceParameterImpl extends ExtensionsObjectImpl implements DynamicInvocationReferenceParameter {
}
