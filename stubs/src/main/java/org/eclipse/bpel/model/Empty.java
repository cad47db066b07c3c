/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): Empty. */
package org.eclipse.bpel.model;

public interface Empty extends Activity {
}
