package org.eclipse.bpel.model.resource;
public class BPELResourceFactoryImpl extends org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl {}
