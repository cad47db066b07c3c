package org.eclipse.wst.wsdl.internal.util;
public class WSDLResourceFactoryImpl extends org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl {}
