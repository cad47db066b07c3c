/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2): Task. */
package org.eclipse.bpmn2;

public interface Task extends Activity {
}
