/* Stand-in for the Eclipse WST WSDL model (org.eclipse.wst.wsdl): Input. */
package org.eclipse.wst.wsdl;

public interface Input extends ExtensibleElement, javax.wsdl.Input {
	default String getName() { return (String) eGet(eClass().getEStructuralFeature("name")); }
	default void setName(String value) { eSet(eClass().getEStructuralFeature("name"), value); }
	default Message getEMessage() { return (Message) eGet(eClass().getEStructuralFeature("eMessage")); }
	default void setEMessage(Message value) { eSet(eClass().getEStructuralFeature("eMessage"), value); }
	default void setMessage(javax.wsdl.Message message) { setEMessage((Message) message); }
	default Message getMessage() { return getEMessage(); }
}
