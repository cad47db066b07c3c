/*
 * Holds Token features reflectively, through the EClass of that name in ExtensionsPackageImpl.
 */
package net.sydalin.tf.extensions.impl;

import net.sydalin.tf.extensions.Token;

public class TokenImpl extends ExtensionsObjectImpl implements Token {
}
