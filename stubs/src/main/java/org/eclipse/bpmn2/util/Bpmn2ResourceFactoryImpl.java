/*
 * Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.util): the resource factory for BPMN 2.0 XML files. EMF's
 * XML resource reads and writes them through the extended metadata of the BPMN2 package: elements and attributes
 * under their names in the standard, references by id, foreign elements in extensionElements.
 */
package org.eclipse.bpmn2.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.eclipse.bpmn2.Bpmn2Package;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.ElementHandlerImpl;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

public class Bpmn2ResourceFactoryImpl extends ResourceFactoryImpl {

	@Override
	public Resource createResource(URI uri) {
		Bpmn2Package.eINSTANCE.getNsURI();
		// This stub builds a plain XMLResourceImpl, unlike the library, whose factory returns its
		// own Bpmn2ResourceImpl with further load and save options.
		XMLResource resource = new XMLResourceImpl(uri) {
			@Override
			public void doLoad(InputStream inputStream, Map<?, ?> options) throws IOException {
				super.doLoad(inputStream, options);
				getAllContents().forEachRemaining(Bpmn2ResourceFactoryImpl::removeDuplicates);
			}
		};
		resource.getDefaultLoadOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);
		resource.getDefaultLoadOptions().put(XMLResource.OPTION_DEFER_IDREF_RESOLUTION, Boolean.TRUE);
		resource.getDefaultSaveOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);
		resource.getDefaultSaveOptions().put(XMLResource.OPTION_ENCODING, "UTF-8");
		resource.getDefaultSaveOptions().put(XMLResource.OPTION_ELEMENT_HANDLER, new ElementHandlerImpl(false));
		return resource;
	}

	/**
	 * A reference that both of its ends name, such as a flow that comes before its nodes, is added twice to the
	 * node's list when the ids are resolved at the end of the file: it is kept once, where it first stands.
	 */
	@SuppressWarnings("unchecked")
	private static void removeDuplicates(EObject object) {
		for (EReference reference : object.eClass().getEAllReferences()) {
			if (reference.isMany() && reference.getEOpposite() != null) {
				InternalEList<Object> list = (InternalEList<Object>) object.eGet(reference);
				for (int i = list.size() - 1; i > 0; i--) {
					int first = list.basicIndexOf(list.basicGet(i));
					if (first < i) {
						list.basicRemove(list.basicGet(i), null);
						list.move(first, i - 1);
					}
				}
			}
		}
	}
}
