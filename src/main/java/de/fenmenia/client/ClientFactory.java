/*
 * Contract for creating client-side objects that implement a given service interface.
 */
package de.fenmenia.client;

public interface ClientFactory {
	
    public <T> T buildServiceProxy(Class<T> serviceClazz);
	
}
