/* Stand-in for the Eclipse WST WSDL model (org.eclipse.wst.wsdl.internal.impl): Message. */
package org.eclipse.wst.wsdl.internal.impl;

import org.eclipse.wst.wsdl.Message;

public class MessageImpl extends WSDLElementImpl implements Message {
}
