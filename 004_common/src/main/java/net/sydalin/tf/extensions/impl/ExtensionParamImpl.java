/*
 * Holds ExtensionParam features reflectively, through the EClass of that name in
 * ExtensionsPackageImpl.
 */
package net.sydalin.tf.extensions.impl;

import net.sydalin.tf.extensions.ExtensionParam;

public class ExtensionParamImpl extends ExtensionsObjectImpl implements ExtensionParam {
}
