/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.messageproperties.impl): Property. */
package org.eclipse.bpel.model.messageproperties.impl;

import org.eclipse.bpel.model.messageproperties.Property;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class PropertyImpl extends WSDLElementImpl implements Property {
}
