/* Stand-in for the Eclipse WST WSDL model (org.eclipse.wst.wsdl): Service. */
package org.eclipse.wst.wsdl;

import javax.xml.namespace.QName;
import org.eclipse.emf.common.util.EList;

/**
 * Unlike the real WST Service, this stub does not extend javax.wsdl.Service.
 */
@SuppressWarnings("unchecked")
public interface Service extends ExtensibleElement {
	default QName getQName() { return (QName) eGet(eClass().getEStructuralFeature("qName")); }
	default void setQName(QName value) { eSet(eClass().getEStructuralFeature("qName"), value); }
	default EList<Port> getEPorts() { return (EList<Port>) eGet(eClass().getEStructuralFeature("ePorts")); }
}
