/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): ServiceTask. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.ServiceTask;

public class ServiceTaskImpl extends TaskImpl implements ServiceTask {
}
