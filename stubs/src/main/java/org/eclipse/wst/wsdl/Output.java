/* Stand-in for the Eclipse WST WSDL model (org.eclipse.wst.wsdl): Output. */
package org.eclipse.wst.wsdl;

public interface Output extends ExtensibleElement, javax.wsdl.Output {
	default String getName() { return (String) eGet(eClass().getEStructuralFeature("name")); }
	default void setName(String value) { eSet(eClass().getEStructuralFeature("name"), value); }
	default Message getEMessage() { return (Message) eGet(eClass().getEStructuralFeature("eMessage")); }
	default void setEMessage(Message value) { eSet(eClass().getEStructuralFeature("eMessage"), value); }
	default void setMessage(javax.wsdl.Message message) { setEMessage((Message) message); }
	default Message getMessage() { return getEMessage(); }
}
