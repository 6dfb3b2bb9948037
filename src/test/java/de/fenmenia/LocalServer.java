package de.fenmenia;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;

import org.jboss.resteasy.plugins.server.sun.http.SunHttpJaxrsServer;

import com.sun.net.httpserver.HttpServer;

/**
 * Test helper: an in-process RESTEasy server on a free loopback port that plays the remote service.
 */
public class LocalServer {
	
	private final SunHttpJaxrsServer server = new SunHttpJaxrsServer();
	
	private final HttpServer httpServer;
	
	public final URL url;
	
	public LocalServer(Object resource, Object... providers) throws IOException {
		httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 10);
		server.setHttpServer(httpServer);
		server.getDeployment().getResources().add(resource);
		for (Object provider : providers) {
			server.getDeployment().getProviders().add(provider);
		}
		server.start();
		url = new URL("http://localhost:" + httpServer.getAddress().getPort() + "/");
	}
	
	public void stop() {
		// Without this, the server waits for the client's pooled keep-alive connections.
		httpServer.stop(0);
		server.stop();
	}
}
