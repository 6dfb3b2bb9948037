/*
 * Integration tests for HttpClientFactory against a LocalServer running EchoResource. The resource
 * answers with the authKey header, the at parameter, the principalId parameter and the requestId
 * header, joined by spaces. Tests call it through proxies built from the client interfaces or
 * through the raw WebTarget, then split the answer to check each part. The server and the thread's
 * authorization key are set once before all tests and cleared afterwards. A separate JDK server
 * guarded by Basic auth checks how credentials are handled.
 */
package de.fenmenia.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.UUID;

import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.NotFoundException;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpServer;

import de.fenmenia.LocalServer;
import de.fenmenia.client.ClientFactoryConfig.ClientSideLogLevel;
import de.fenmenia.client.provider.CustomParameterConverterProvider;
import de.fenmenia.security.AuthorizationKey;

public class HttpClientFactoryTest {
	
	@Path("echo")
	public interface EchoService {
		@GET
		@Produces("text/plain")
		String echo(@QueryParam("at") DateTime at);
		
		@GET
		@Path("missing")
		String missing();
	}
	
	/**
	 * Same path and method as EchoService. The test below expects proxies of this interface to
	 * send no authKey header, so the echoed key reads null.
	 */
	@Path("echo")
	public interface AuthenticationService {
		@GET
		@Produces("text/plain")
		String echo(@QueryParam("at") DateTime at);
	}
	
	@Path("echo")
	public static class EchoResource {
		@GET
		@Produces("text/plain")
		public String echo(@HeaderParam("authKey") String authKey, @HeaderParam("requestId") String requestId,
				@QueryParam("at") DateTime at, @QueryParam("principalId") String principalId) {
			// String concatenation renders an absent header or parameter as the text null, which
			// is what the tests compare against.
			return authKey + " " + at + " " + principalId + " " + requestId;
		}
	}
	
	/**
	 * Built with a fixed +01:00 offset, which assertEcho expects to see again in the echoed ISO
	 * text.
	 */
	private static final DateTime AT = new DateTime(2026, 12, 17, 10, 15, 30, DateTimeZone.forOffsetHours(1));
	
	private static LocalServer server;
	
	@BeforeClass
	public static void start() throws Exception {
		// The converter provider is registered on the server so that the at query string becomes a
		// DateTime again for EchoResource.
		server = new LocalServer(new EchoResource(), new CustomParameterConverterProvider());
		// The key is thread-local, so it is set on the JUnit thread that later calls the proxies.
		AuthorizationKey.setAuthorizationKey("key");
	}
	
	@AfterClass
	public static void stop() {
		server.stop();
		// Cleared so that later test classes running on the same thread do not inherit the key.
		AuthorizationKey.setAuthorizationKey(null);
	}
	
	/**
	 * Each call builds a new config, factory and proxy, so every proxy carries only the log level
	 * it was asked for.
	 */
	private static <T> T proxy(ClientSideLogLevel level, Class<T> serviceClazz) {
		ClientFactoryConfig config = new ClientFactoryConfigBuilder().withClientSideLogging(level).build();
		return new HttpClientFactoryBuilder(server.url).withConfig(config).build().buildServiceProxy(serviceClazz);
	}
	
	/**
	 * The principalId part, received[2], is not checked here. UUID.fromString throws and fails the
	 * test unless the fourth part is a well-formed UUID.
	 */
	private static void assertEcho(String authKey, String result) {
		String[] received = result.split(" ");
		assertEquals(authKey, received[0]);
		assertEquals("2026-12-17T10:15:30.000+01:00", received[1]);
		UUID.fromString(received[3]);
	}
	
	@Test
	public void proxySendsAuthKeyRequestIdAndIsoDateTime() {
		assertEcho("key", proxy(ClientSideLogLevel.NONE, EchoService.class).echo(AT));
	}
	
	@Test
	public void authenticationServiceSendsNoAuthKey() {
		assertEcho("null", proxy(ClientSideLogLevel.NONE, AuthenticationService.class).echo(AT));
	}
	
	@Test
	public void loggingProxyGivesTheSameResultAndTheServiceException() {
		// At both logging levels the proxy must pass the echo result through unchanged. It must
		// also let the NotFoundException from the 404 of missing(), which has no server resource,
		// reach the caller.
		for (ClientSideLogLevel level : new ClientSideLogLevel[] { ClientSideLogLevel.METHOD, ClientSideLogLevel.METHOD_TIME }) {
			EchoService service = proxy(level, EchoService.class);
			assertEcho("key", service.echo(AT));
			try {
				service.missing();
				fail("missing() answered");
			} catch (NotFoundException expected) {
			}
		}
	}
	
	@Test
	public void webTargetWithPrincipalClientFilterSendsPrincipalId() {
		// The filter is registered on this target only. The test expects it to send 42 as the
		// principalId query parameter, the third part of the answer.
		String result = new HttpClientFactoryBuilder(server.url).build().getWebTarget().path("echo")
				.register(new PrincipalClientFilter(42)).request().get(String.class);
		assertEquals("42", result.split(" ")[2]);
	}
	
	@Test
	public void credentialsAnswerABasicAuthChallenge() throws Exception {
		// Plain JDK server guarded by Basic auth that accepts only user/secret. Its handler
		// answers 204 with no body, shown by the length of -1.
		HttpServer basic = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		basic.createContext("/", exchange -> {
			exchange.sendResponseHeaders(204, -1);
			exchange.close();
		}).setAuthenticator(new BasicAuthenticator("test") {
			@Override
			public boolean checkCredentials(String username, String password) {
				return "user".equals(username) && "secret".equals(password);
			}
		});
		basic.start();
		try {
			URL url = new URL("http://localhost:" + basic.getAddress().getPort() + "/");
			assertEquals(204, status(new HttpClientFactoryBuilder(url).withCredentials("user", "secret")));
			// The wrong password is rejected by the authenticator, and the client sees a 401
			// status rather than a thrown exception.
			assertEquals(401, status(new HttpClientFactoryBuilder(url).withCredentials("user", "wrong")));
		} finally {
			// A delay of 0 releases the port at once, even if the test failed.
			basic.stop(0);
		}
	}
	
	private static int status(HttpClientFactoryBuilder builder) {
		// get() without a type returns the Response itself, so a 401 arrives as a status code
		// instead of being thrown.
		return builder.build().getWebTarget().request().get().getStatus();
	}
}
