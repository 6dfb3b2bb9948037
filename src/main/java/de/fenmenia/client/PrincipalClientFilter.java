/*
 * Request filter that appends the fixed principal id as a principalId query parameter to every
 * outgoing request URI.
 */
package de.fenmenia.client;

import java.io.IOException;
import java.net.URI;

import javax.ws.rs.client.ClientRequestContext;
import javax.ws.rs.client.ClientRequestFilter;
import javax.ws.rs.core.UriBuilder;
import javax.ws.rs.ext.Provider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Provider
public class PrincipalClientFilter implements ClientRequestFilter {
	private Logger LOG = LoggerFactory.getLogger(this.getClass());
	private long principalId;
	
	
	public PrincipalClientFilter(long principalId) {
		this.principalId = principalId;
	}



	@Override
	public void filter(ClientRequestContext requestContext) throws IOException {
		URI uri = requestContext.getUri();
		UriBuilder b = UriBuilder.fromUri(uri);
		// queryParam adds rather than replaces, so a URI that already carries principalId ends up
		// with both values, e.g. ?principalId=1&principalId=7.
		b.queryParam(ClientConstants.PRINCIPAL, principalId);
		uri = b.build();
		requestContext.setUri(uri);
	}

}
