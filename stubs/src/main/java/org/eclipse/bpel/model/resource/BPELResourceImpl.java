/* Stand-in for the Eclipse BPEL model (org.eclipse.bpel.model.resource): a BPEL 2.0 executable process file as a resource. */
package org.eclipse.bpel.model.resource;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import org.eclipse.bpel.model.Process;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.wst.wsdl.internal.util.WSDLResourceImpl;

public class BPELResourceImpl extends ResourceImpl {

	public BPELResourceImpl(URI uri) {
		super(uri);
	}

	@Override
	protected void doLoad(InputStream inputStream, Map<?, ?> options) throws IOException {
		getContents().add(new BPELReader().read(WSDLResourceImpl.parse(inputStream), this));
	}

	@Override
	protected void doSave(OutputStream outputStream, Map<?, ?> options) throws IOException {
		new BPELWriter().write((Process) getContents().get(0), outputStream);
	}
}
