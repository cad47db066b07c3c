/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): BPELExtensibleElement. */
package org.eclipse.bpel.model;

import org.eclipse.wst.wsdl.ExtensibleElement;

public interface BPELExtensibleElement extends ExtensibleElement {
}
