/*
 * Model interface whose tokenElement list is read reflectively through the feature of its EClass.
 */
package net.sydalin.tf.extensions;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/** The tf extensions model: TokenSet. */
@SuppressWarnings("unchecked")
public interface TokenSet extends EObject {
	default EList<Token> getTokenElement() { return (EList<Token>) eGet(eClass().getEStructuralFeature("tokenElement")); }
}
