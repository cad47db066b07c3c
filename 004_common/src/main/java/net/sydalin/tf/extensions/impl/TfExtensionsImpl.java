package net.sydalin.tf.extensions.impl;

import javax.xml.namespace.QName;

import net.sydalin.tf.extensions.ExtensionsPackage;
import net.sydalin.tf.extensions.TfExtensions;

/**
 * The tfExtensions element. As a WSDL extensibility element it can be added to
 * BPEL elements, whose writer finds its serializer by its package and class.
 */
public class TfExtensionsImpl extends ExtensionsObjectImpl implements TfExtensions {

	private QName elementType = new QName(ExtensionsPackage.eNS_URI, "tfExtensions");

	private Boolean required = null;

	public void setElementType(QName elementType) {
		this.elementType = elementType;
	}

	public QName getElementType() {
		return elementType;
	}

	public void setRequired(Boolean required) {
		this.required = required;
	}

	public Boolean getRequired() {
		return required;
	}
}
