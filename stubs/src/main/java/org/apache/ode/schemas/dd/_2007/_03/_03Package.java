/* Stand-in for the Apache ODE deployment descriptor model (org.apache.ode.schemas.dd._2007._03): its package, with the namespace of deploy.xml. */
package org.apache.ode.schemas.dd._2007._03;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public interface _03Package extends EPackage {

	String eNS_URI = "http://www.apache.org/ode/schemas/dd/2007/03";

	_03Package eINSTANCE = new Impl();

	/** The package, registered under its namespace. */
	class Impl extends EPackageImpl implements _03Package {
		Impl() {
			setNsURI(eNS_URI);
			setName("_03");
			setNsPrefix("dd");
			// This stub package defines no classifiers, unlike the ODE model, which has classes
			// for the deploy.xml elements.
			EPackage.Registry.INSTANCE.put(eNS_URI, this);
		}
	}
}
