/* Stand-in for the Eclipse QVT Operational engine (org.eclipse.m2m.qvt.oml): the models that a transformation reads or writes. */
package org.eclipse.m2m.qvt.oml;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public interface ModelExtent {

	List<EObject> getContents();

	void setContents(List<? extends EObject> contents);
}
