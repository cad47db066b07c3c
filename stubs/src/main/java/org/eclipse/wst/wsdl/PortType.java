/* Stand-in for the Eclipse WST WSDL model (org.eclipse.wst.wsdl): PortType. */
package org.eclipse.wst.wsdl;

import java.util.List;
import javax.xml.namespace.QName;
import org.eclipse.emf.common.util.EList;

/**
 * Unlike the real WST PortType, this stub does not extend javax.wsdl.PortType.
 */
@SuppressWarnings("unchecked")
public interface PortType extends ExtensibleElement {
	default QName getQName() { return (QName) eGet(eClass().getEStructuralFeature("qName")); }
	default void setQName(QName value) { eSet(eClass().getEStructuralFeature("qName"), value); }
	default EList<Operation> getEOperations() { return (EList<Operation>) eGet(eClass().getEStructuralFeature("eOperations")); }
	default boolean isUndefined() { return (Boolean) eGet(eClass().getEStructuralFeature("undefined")); }
	default void setUndefined(boolean value) { eSet(eClass().getEStructuralFeature("undefined"), value); }
	default List<Operation> getOperations() { return getEOperations(); }
	default void addOperation(Operation operation) { getEOperations().add(operation); }
}
