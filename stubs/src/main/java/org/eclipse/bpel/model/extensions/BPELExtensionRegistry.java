/*
 * Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.extensions): the registry of the serializers of BPEL
 * extension elements, by the element type (namespace of the element's model package and name of its class).
 */
package org.eclipse.bpel.model.extensions;

import java.util.HashMap;
import java.util.Map;

import javax.wsdl.extensions.ExtensionRegistry;
import javax.xml.namespace.QName;

@SuppressWarnings("rawtypes")
public class BPELExtensionRegistry extends ExtensionRegistry {

	private static final long serialVersionUID = 1L;

	private static final BPELExtensionRegistry INSTANCE = new BPELExtensionRegistry();

	private final Map<QName, BPELExtensionSerializer> serializers = new HashMap<QName, BPELExtensionSerializer>();

	public static BPELExtensionRegistry getInstance() {
		return INSTANCE;
	}

	public void registerSerializer(Class parentType, QName elementType, BPELExtensionSerializer serializer) {
		serializers.put(elementType, serializer);
	}

	public BPELExtensionSerializer getSerializer(QName elementType) {
		return serializers.get(elementType);
	}
}
