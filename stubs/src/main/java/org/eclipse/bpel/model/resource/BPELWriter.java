package org.eclipse.bpel.model.resource;
public class BPELWriter {}
