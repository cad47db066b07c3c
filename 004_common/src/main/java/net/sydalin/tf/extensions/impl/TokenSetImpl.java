/*
 * Holds TokenSet features reflectively, through the EClass of that name in ExtensionsPackageImpl.
 */
package net.sydalin.tf.extensions.impl;

import net.sydalin.tf.extensions.TokenSet;

public class TokenSetImpl extends ExtensionsObjectImpl implements TokenSet {
}
