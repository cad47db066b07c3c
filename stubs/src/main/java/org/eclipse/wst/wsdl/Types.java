/* Stand-in for the Eclipse WST WSDL model (org.eclipse.wst.wsdl): Types. */
package org.eclipse.wst.wsdl;

public interface Types extends ExtensibleElement {
}
