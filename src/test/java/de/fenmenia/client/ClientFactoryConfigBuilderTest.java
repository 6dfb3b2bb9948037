/*
 * Checks that but() gives a builder copy whose later changes leave the original builder untouched.
 * Fields never set must keep ClientFactoryConfig's defaults: NONE logging and -1 for both of the
 * other timeouts.
 */
package de.fenmenia.client;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import de.fenmenia.client.ClientFactoryConfig.ClientSideLogLevel;

public class ClientFactoryConfigBuilderTest {
	
	@Test
	public void butGivesAnIndependentCopyAndUnsetValuesKeepTheDefaults() {
		ClientFactoryConfigBuilder base = new ClientFactoryConfigBuilder().withSocketTimeout(1000);
		ClientFactoryConfig changed = base.but().withSocketTimeout(2000).withClientSideLogging(ClientSideLogLevel.METHOD).build();
		// The original is built only after the copy was changed, so reading 1000 and NONE here
		// shows that the copy shares no state with base.
		ClientFactoryConfig original = base.build();
		
		assertEquals(2000, changed.getSocketTimeout());
		assertEquals(ClientSideLogLevel.METHOD, changed.getClientSideLogging());
		assertEquals(1000, original.getSocketTimeout());
		assertEquals(ClientSideLogLevel.NONE, original.getClientSideLogging());
		assertEquals(-1, original.getConnectionTimeout());
		assertEquals(-1, original.getConnectionRequestTimeout());
	}
}
