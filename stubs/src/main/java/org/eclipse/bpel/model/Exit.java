/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model): Exit. */
package org.eclipse.bpel.model;

public interface Exit extends Activity {
}
