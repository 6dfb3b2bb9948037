/*
 * Collects the base URL, optional credentials and a config, then hands them to the package-private
 * HttpClientFactory constructor. The config starts as a default ClientFactoryConfig, and
 * credentials take effect only when both username and password are given.
 */
package de.fenmenia.client;

import java.net.URL;

public class HttpClientFactoryBuilder {
	private final URL url;
	private String username;
	private String password;
	private ClientFactoryConfig config = new ClientFactoryConfig();
	
	public HttpClientFactoryBuilder(final URL url) {
		this.url = url;
	}
	
	public HttpClientFactoryBuilder withConfig(final ClientFactoryConfig config) {
		this.config = config;
		return this;
	}
	
	public HttpClientFactoryBuilder withCredentials(final String username, final String password) {
		this.username = username;
		this.password = password;
		return this;
	}
	
	public HttpClientFactory build() {
		return new HttpClientFactory(url, config, username, password);
	}
}
