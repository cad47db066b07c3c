/*
 * Stand-in for the Eclipse WST WSDL model (org.eclipse.wst.wsdl.internal.impl): the base of the WSDL, BPEL, partner
 * link type and message property model objects. Their features are kept through their EClass (eGet/eSet); the
 * javax.wsdl members that the model has no features for are kept here.
 */
package org.eclipse.wst.wsdl.internal.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.namespace.QName;

import org.eclipse.bpel.model.BPELPackage;
import org.eclipse.bpel.model.messageproperties.MessagepropertiesPackage;
import org.eclipse.bpel.model.partnerlinktype.PartnerlinktypePackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.wst.wsdl.WSDLPackage;
import org.w3c.dom.Element;

public abstract class WSDLElementImpl extends EObjectImpl {

	private static final Map<Class<?>, EClass> STATIC_CLASSES = new ConcurrentHashMap<Class<?>, EClass>();

	private Element documentationElement;

	private final Map<QName, Object> extensionAttributes = new HashMap<QName, Object>();

	/**
	 * Generated WST classes return a fixed EClass; this finds one by interface name
	 * (internal.impl.PortImpl gives wsdl.Port) and caches it per class.
	 */
	@Override
	protected EClass eStaticClass() {
		EClass eClass = STATIC_CLASSES.get(getClass());
		if (eClass == null) {
			Class<?> type = getClass();
			while (!type.getPackage().getName().endsWith(".impl")) {
				type = type.getSuperclass();
			}
			String name = type.getName().replaceFirst("(\\.internal)?\\.impl\\.", ".").replaceFirst("Impl$", "");
			for (EPackage ePackage : new EPackage[] { WSDLPackage.eINSTANCE, BPELPackage.eINSTANCE,
					MessagepropertiesPackage.eINSTANCE, PartnerlinktypePackage.eINSTANCE }) {
				for (EClassifier classifier : ePackage.getEClassifiers()) {
					if (name.equals(classifier.getInstanceClassName())) {
						eClass = (EClass) classifier;
					}
				}
			}
			STATIC_CLASSES.put(getClass(), eClass);
		}
		return eClass;
	}

	/**
	 * With 0, EMF keeps every feature value as a dynamic setting.
	 */
	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	public void setDocumentationElement(Element element) {
		documentationElement = element;
	}

	public Element getDocumentationElement() {
		return documentationElement;
	}

	public void setExtensionAttribute(QName name, Object value) {
		extensionAttributes.put(name, value);
	}

	public Object getExtensionAttribute(QName name) {
		return extensionAttributes.get(name);
	}

	public Map<QName, Object> getExtensionAttributes() {
		return extensionAttributes;
	}

	public List<String> getNativeAttributeNames() {
		return new ArrayList<String>();
	}
}
