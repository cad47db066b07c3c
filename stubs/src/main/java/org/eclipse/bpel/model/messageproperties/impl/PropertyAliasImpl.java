/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.messageproperties.impl): PropertyAlias. */
package org.eclipse.bpel.model.messageproperties.impl;

import org.eclipse.bpel.model.messageproperties.PropertyAlias;
import org.eclipse.wst.wsdl.internal.impl.WSDLElementImpl;

public class PropertyAliasImpl extends WSDLElementImpl implements PropertyAlias {
}
