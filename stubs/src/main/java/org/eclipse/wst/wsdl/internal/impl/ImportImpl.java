/* Stand-in for the Eclipse WST WSDL model (org.eclipse.wst.wsdl.internal.impl): Import. */
package org.eclipse.wst.wsdl.internal.impl;

import org.eclipse.wst.wsdl.Import;

public class ImportImpl extends WSDLElementImpl implements Import {
}
