/* Stand-in for Eclipse ATL's EMF Transformation Virtual Machine (org.eclipse.m2m.atl.emftvm): the timing of a run. */
package org.eclipse.m2m.atl.emftvm.util;

public class TimingData {
}
