/*
 * Runnable demo that starts a LocalServer with GreetingResource and builds a factory with
 * METHOD_TIME logging, a 2000 ms connection timeout and a 5000 ms socket timeout. It sets the
 * thread's authorization key, calls the service through a proxy and prints what the server
 * received in the authKey and requestId headers and the at parameter. The server is stopped in
 * finally even when the call fails.
 */
package de.fenmenia.example;

import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

import org.joda.time.DateTime;

import de.fenmenia.LocalServer;
import de.fenmenia.client.ClientFactoryConfig;
import de.fenmenia.client.ClientFactoryConfigBuilder;
import de.fenmenia.client.HttpClientFactory;
import de.fenmenia.client.HttpClientFactoryBuilder;
import de.fenmenia.client.provider.CustomParameterConverterProvider;
import de.fenmenia.security.AuthorizationKey;

/**
 * The README's example: calls a service on an in-process server through a logging proxy.
 */
public class ClientExample {
	
	@Path("greeting")
	public interface GreetingService {
		@GET
		@Produces("text/plain")
		String greet(@QueryParam("at") DateTime at);
	}
	
	@Path("greeting")
	public static class GreetingResource {
		@GET
		@Produces("text/plain")
		public String greet(@HeaderParam("authKey") String authKey, @HeaderParam("requestId") String requestId,
				@QueryParam("at") DateTime at) {
			return "server received authKey=" + authKey + ", requestId=" + requestId + ", at=" + at;
		}
	}
	
	public static void main(String[] args) throws Exception {
		// Set before the loggers here are used so that slf4j-simple, which reads its properties
		// when it starts up, logs de.fenmenia classes at debug and the client-side method logging
		// becomes visible.
		System.setProperty("org.slf4j.simpleLogger.log.de.fenmenia", "debug");
		LocalServer server = new LocalServer(new GreetingResource(), new CustomParameterConverterProvider());
		try {
			ClientFactoryConfig config = new ClientFactoryConfigBuilder()
					.withClientSideLogging(ClientFactoryConfig.ClientSideLogLevel.METHOD_TIME)
					.withConnectionTimeout(2000)
					.withSocketTimeout(5000)
					.build();
			HttpClientFactory factory = new HttpClientFactoryBuilder(server.url).withConfig(config).build();
			
			// The key is held per thread, so it must be set on the main thread before the proxy
			// call that sends it.
			AuthorizationKey.setAuthorizationKey("example-key");
			GreetingService service = factory.buildServiceProxy(GreetingService.class);
			// The DateTime is built without a zone, so it takes the JVM default zone, and the
			// printed at value depends on where the demo runs.
			System.out.println(service.greet(new DateTime(2026, 12, 17, 10, 15)));
		} finally {
			server.stop();
		}
	}
}
