/*
 * Mutable holder of HTTP client settings: three integer timeouts that each start at -1 and a
 * client-side log level that starts at NONE. The getters and setters read and replace each value
 * directly. Nothing is validated, so any int, including other negative numbers, or a null level
 * can be stored and is passed on as given.
 */
package de.fenmenia.client;

/**
 * Settings for an HttpClientFactory. Timeouts are in milliseconds; -1 leaves HttpClient's own
 * default in place.
 */
public class ClientFactoryConfig {
	
	public enum ClientSideLogLevel {
		NONE, METHOD, METHOD_TIME
	}
	
	private int connectionTimeout = -1;
	
	private ClientSideLogLevel clientSideLogging = ClientSideLogLevel.NONE;
	
	private int socketTimeout = -1;
	
	private int connectionRequestTimeout = -1;
	
	public int getConnectionTimeout() {
		return connectionTimeout;
	}
	
	public void setConnectionTimeout(int connectionTimeout) {
		this.connectionTimeout = connectionTimeout;
	}
	
	public ClientSideLogLevel getClientSideLogging() {
		return clientSideLogging;
	}
	
	public void setClientSideLogging(ClientSideLogLevel clientSideLogging) {
		this.clientSideLogging = clientSideLogging;
	}
	
	public int getSocketTimeout() {
		return socketTimeout;
	}
	
	public void setSocketTimeout(int socketTimeout) {
		this.socketTimeout = socketTimeout;
	}
	
	public int getConnectionRequestTimeout() {
		return connectionRequestTimeout;
	}
	
	public void setConnectionRequestTimeout(int connectionRequestTimeout) {
		this.connectionRequestTimeout = connectionRequestTimeout;
	}
	
}
