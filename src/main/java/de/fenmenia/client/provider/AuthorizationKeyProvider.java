/*
 * Request filter that copies the key returned by AuthorizationKey.getAuthorizationKey() into an
 * authKey request header.
 */
package de.fenmenia.client.provider;

import de.fenmenia.security.AuthorizationKey;

import java.io.IOException;

import javax.ws.rs.client.ClientRequestContext;
import javax.ws.rs.client.ClientRequestFilter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AuthorizationKeyProvider implements ClientRequestFilter {
	private static final Logger LOG = LoggerFactory.getLogger(AuthorizationKeyProvider.class);
	
	@Override
	public void filter(ClientRequestContext requestContext) throws IOException {
		String authorizationKey = AuthorizationKey.getAuthorizationKey();
		// With a null key the request goes out without the header; add appends, so an existing
		// authKey header would gain a second value.
		if (authorizationKey != null) {
			LOG.trace("adding authorizationKey to ClientRequest");
			requestContext.getHeaders().add("authKey", authorizationKey);
		}
	}
	
}
