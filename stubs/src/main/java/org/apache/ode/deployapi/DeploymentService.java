/*
 * Stand-in for the Apache ODE DeploymentService (not a BPEL engine): a small SOAP endpoint at
 * /ode/processes/DeploymentService that keeps deployed packages in a storage folder. "deploy" unpacks the base64 zip
 * of a package into <name>-<n> and answers with that name; "undeploy" removes such a package. A package without
 * deploy.xml and an unknown package name get a SOAP fault. Settings: port (default 8080) and storage folder (default
 * ode-processes), as arguments of main: DeploymentService [port] [storage folder].
 */
package org.apache.ode.deployapi;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Comparator;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DeploymentService {

	public static final String PATH = "/ode/processes/DeploymentService";

	private static final String SOAP = "http://schemas.xmlsoap.org/soap/envelope/";

	private static final String DEPLOYAPI = "http://www.apache.org/ode/deployapi";

	private final File storage;

	private final HttpServer server;

	public DeploymentService(int port, File storage) throws IOException {
		this.storage = storage;
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext(PATH, this::handle);
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		File storage = new File(args.length > 1 ? args[1] : "ode-processes");
		DeploymentService service = new DeploymentService(port, storage);
		service.start();
		System.out.println("ODE DeploymentService stand-in at http://localhost:" + service.getPort() + PATH
				+ ", packages in " + storage.getAbsolutePath());
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	private void handle(HttpExchange exchange) throws IOException {
		String response;
		int status = 200;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Element envelope = factory.newDocumentBuilder().parse(exchange.getRequestBody()).getDocumentElement();
			Element request = firstElement(child(envelope, "Body"));
			if (request.getLocalName().equals("deploy")) {
				response = "<dep:deployResponse><dep:response><dep:name>" + deploy(text(child(request, "name")),
						text(firstElement(child(request, "package")))) + "</dep:name></dep:response></dep:deployResponse>";
			} else if (request.getLocalName().equals("undeploy")) {
				undeploy(text(child(request, "packageName")));
				response = "<dep:undeployResponse><dep:response>true</dep:response></dep:undeployResponse>";
			} else {
				throw new IllegalArgumentException("Unknown operation " + request.getLocalName());
			}
		} catch (Exception e) {
			status = 500;
			response = "<soapenv:Fault><faultcode>soapenv:Server</faultcode><faultstring>" + escape(String.valueOf(e.getMessage()))
					+ "</faultstring></soapenv:Fault>";
		}
		byte[] body = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv=\"" + SOAP
				+ "\" xmlns:dep=\"" + DEPLOYAPI + "\"><soapenv:Body>" + response + "</soapenv:Body></soapenv:Envelope>")
				.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/**
	 * This stub only checks that deploy.xml is present and unpacks the archive. It never reads the
	 * descriptor or compiles the processes, whereas Apache ODE parses deploy.xml and compiles each
	 * BPEL process on deploy, failing the deployment on compile errors.
	 */
	private synchronized String deploy(String name, String zip) throws IOException {
		byte[] archive = Base64.getMimeDecoder().decode(zip.trim());
		boolean descriptor = false;
		try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(archive))) {
			for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
				descriptor |= entry.getName().equals("deploy.xml");
			}
		}
		if (!descriptor) {
			throw new IOException("The package " + name + " has no deploy.xml");
		}
		int version = 1;
		while (new File(storage, name + "-" + version).exists()) {
			version++;
		}
		File target = new File(storage, name + "-" + version);
		try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(archive))) {
			for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
				Path file = target.toPath().resolve(entry.getName()).normalize();
				if (!file.startsWith(target.toPath())) {
					throw new IOException("Invalid entry " + entry.getName());
				}
				if (!entry.isDirectory()) {
					Files.createDirectories(file.getParent());
					Files.copy(in, file);
				}
			}
		}
		return target.getName();
	}

	private synchronized void undeploy(String packageName) throws IOException {
		File target = new File(storage, packageName);
		if (packageName.isEmpty() || packageName.contains("/") || packageName.contains("\\") || !target.isDirectory()) {
			throw new IOException("Unknown package " + packageName);
		}
		try (Stream<Path> files = Files.walk(target.toPath())) {
			for (Path file : (Iterable<Path>) files.sorted(Comparator.reverseOrder())::iterator) {
				Files.delete(file);
			}
		}
	}

	private static Element child(Element parent, String localName) {
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && localName.equals(node.getLocalName())) {
				return (Element) node;
			}
		}
		throw new IllegalArgumentException("Missing element " + localName);
	}

	private static Element firstElement(Element parent) {
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element) {
				return (Element) node;
			}
		}
		throw new IllegalArgumentException("Empty element " + parent.getLocalName());
	}

	private static String text(Element element) {
		return element.getTextContent().trim();
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;");
	}
}
