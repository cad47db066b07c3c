/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): Catch. */
package org.eclipse.bpel.model;

import javax.xml.namespace.QName;
import org.eclipse.wst.wsdl.Message;

public interface Catch extends BPELExtensibleElement {
	default void setFaultName(QName value) { eSet(eClass().getEStructuralFeature("faultName"), value); }
	default void setFaultVariable(Variable value) { eSet(eClass().getEStructuralFeature("faultVariable"), value); }
	default void setFaultMessageType(Message value) { eSet(eClass().getEStructuralFeature("faultMessageType"), value); }
	default Activity getActivity() { return (Activity) eGet(eClass().getEStructuralFeature("activity")); }
	default void setActivity(Activity value) { eSet(eClass().getEStructuralFeature("activity"), value); }
}
