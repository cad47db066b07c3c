/* Stand-in for the Eclipse BPMN2 model (org.eclipse.bpmn2.impl): PartnerRole. */
package org.eclipse.bpmn2.impl;

import org.eclipse.bpmn2.PartnerRole;

public class PartnerRoleImpl extends BaseElementImpl implements PartnerRole {
}
