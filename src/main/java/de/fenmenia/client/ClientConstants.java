/*
 * Holds the query parameter name that PrincipalClientFilter appends to outgoing request URIs.
 */
package de.fenmenia.client;

public class ClientConstants {
	
	public static final String PRINCIPAL = "principalId";
	
	

}
