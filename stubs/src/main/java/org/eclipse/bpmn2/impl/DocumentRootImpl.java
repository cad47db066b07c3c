/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): the document root of a BPMN 2.0 file. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.DocumentRoot;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class DocumentRootImpl extends EObjectImpl implements DocumentRoot {

	@Override
	protected EClass eStaticClass() {
		return BaseElementImpl.staticClass(getClass());
	}

	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}
}
