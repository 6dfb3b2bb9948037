/*
 * Builds typed REST client proxies that share one pooled Apache HttpClient aimed at a fixed base
 * URL. The package-private constructor, used by HttpClientFactoryBuilder, applies the config's
 * timeouts and optional basic credentials and wraps the client in a RESTEasy engine.
 * buildServiceProxy creates a RESTEasy client on that engine, registers providers, and returns the
 * RESTEasy proxy either directly or wrapped in a JDK proxy that logs each call.
 */
package de.fenmenia.client;

import de.fenmenia.client.provider.AuthorizationKeyProvider;
import de.fenmenia.client.provider.CustomParameterConverterProvider;
import de.fenmenia.client.provider.RequestIdProvider;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;

import org.apache.http.auth.AuthScope;
import org.apache.http.auth.Credentials;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.jboss.resteasy.client.jaxrs.ClientHttpEngine;
import org.jboss.resteasy.client.jaxrs.ResteasyClient;
import org.jboss.resteasy.client.jaxrs.ResteasyClientBuilder;
import org.jboss.resteasy.client.jaxrs.ResteasyWebTarget;
import org.jboss.resteasy.client.jaxrs.engines.ApacheHttpClient4Engine;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpClientFactory implements ClientFactory {
	
	private final ClientHttpEngine httpEngine;
	
	private final HttpClient httpClient;
	
	private final URL url;
	
	private final ClientFactoryConfig.ClientSideLogLevel clientSideLogLevel;

	HttpClientFactory(final URL url, final ClientFactoryConfig config, final String username, final String password) {
		this.url = url;
		clientSideLogLevel = config.getClientSideLogging();
		
		CredentialsProvider credentialsProvider = new BasicCredentialsProvider();
		// Credentials are set only when both are non-null; AuthScope limits them to this host and
		// port, and a URL without an explicit port yields -1, meaning any port.
		if (username != null && password != null) {
			Credentials credentials = new UsernamePasswordCredentials(username, password);
			credentialsProvider.setCredentials(new AuthScope(url.getHost(), url.getPort()), credentials);
		}
		
		PoolingHttpClientConnectionManager manager = new PoolingHttpClientConnectionManager();
		// Caps the pool at 50 connections in total and 10 per route; further requests wait up to
		// the connection request timeout.
		manager.setMaxTotal(50);
		manager.setDefaultMaxPerRoute(10);
		
		// These become defaults for every request; HttpClient treats 0 as no limit and a negative
		// value as the system default.
		httpClient = HttpClientBuilder.create()
			.setConnectionManager(manager)
			
			
			.setDefaultRequestConfig(RequestConfig.custom().setConnectionRequestTimeout(config.getConnectionRequestTimeout())
					.setConnectTimeout(config.getConnectionTimeout())
					.setSocketTimeout(config.getSocketTimeout())
					.build())
			
			.setDefaultCredentialsProvider(credentialsProvider)

			.build();
		
		httpEngine = new ApacheHttpClient4Engine(httpClient);
	}
	
	public ResteasyWebTarget getWebTarget() {
		// A new ResteasyClient is made per call, but all of them share the one engine and its
		// connection pool.
		ResteasyClient client = new ResteasyClientBuilder().httpEngine(httpEngine).build();
		return client.target(url.toString());
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public <T> T  buildServiceProxy(final Class<T> serviceClazz) {
		final ResteasyWebTarget webTarget = getWebTarget();
		webTarget.register(new CustomParameterConverterProvider());
		webTarget.register(new RequestIdProvider());
		// AuthenticationService proxies get no AuthorizationKeyProvider, so their requests carry
		// no authKey header.
		if (!serviceClazz.getSimpleName().equals("AuthenticationService")) {
			webTarget.register(new AuthorizationKeyProvider());
		}
		
		if (clientSideLogLevel == ClientFactoryConfig.ClientSideLogLevel.NONE) {
			return webTarget.proxy(serviceClazz);
		}
		
		final T serviceProxy = webTarget.proxy(serviceClazz);

		final Logger logger = LoggerFactory.getLogger(serviceClazz);
		
		// Forwards each call reflectively to the RESTEasy proxy and logs at debug level under a
		// logger named after the service interface.
		return (T) Proxy.newProxyInstance(serviceProxy.getClass().getClassLoader(), new Class<?>[] { serviceClazz },
				new InvocationHandler() {
					@Override
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
						try {
							// METHOD_TIME logs wall-clock duration, e.g. a start at 1000 ms and an
							// end at 1250 ms gives 250ms; other levels log only the method name,
							// before the call.
							if (clientSideLogLevel == ClientFactoryConfig.ClientSideLogLevel.METHOD_TIME) {
								long start = System.currentTimeMillis();
								Object result = method.invoke(serviceProxy, args);
								long duration = System.currentTimeMillis() - start;
								logger.debug("call to method " + method.getName() + " (duration: " +  duration + "ms)");
								return result;
							} else {
								logger.debug("call to method " + method.getName());
								return method.invoke(serviceProxy, args);
							}
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
					}
				});
	}
}
