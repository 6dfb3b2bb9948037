/*
 * Client request filter that tags every outgoing request with a fresh random UUID in the requestId
 * header and logs that value at trace level.
 */
package de.fenmenia.client.provider;

import java.io.IOException;
import java.util.UUID;

import javax.ws.rs.client.ClientRequestContext;
import javax.ws.rs.client.ClientRequestFilter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Adds a new random requestId header to each outgoing request.
 */
public class RequestIdProvider implements ClientRequestFilter {
	private static final Logger LOG = LoggerFactory.getLogger(RequestIdProvider.class);
	
	@Override
	public void filter(ClientRequestContext requestContext) throws IOException {
		String requestId = UUID.randomUUID().toString();
		LOG.trace("adding requestId {} to ClientRequest", requestId);
		// The headers map's add appends rather than replaces, so a requestId already present on
		// the request keeps its value and gains a second one.
		requestContext.getHeaders().add("requestId", requestId);
	}
	
}
