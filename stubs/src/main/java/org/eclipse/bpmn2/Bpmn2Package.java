/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): the package of the BPMN 2.0 model. */
package org.eclipse.bpmn2;

import org.eclipse.emf.ecore.EPackage;

public interface Bpmn2Package extends EPackage {

	String eNS_URI = "http://www.omg.org/spec/BPMN/20100524/MODEL";

	Bpmn2Package eINSTANCE = org.eclipse.bpmn2.impl.Bpmn2PackageImpl.init();
}
