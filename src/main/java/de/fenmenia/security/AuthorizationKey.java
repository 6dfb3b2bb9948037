package de.fenmenia.security;

/**
 * Holds the authorization key of the current thread, which AuthorizationKeyProvider sends as the
 * authKey header.
 */
public class AuthorizationKey {
	
	private static final ThreadLocal<String> KEY = new ThreadLocal<String>();
	
	public static String getAuthorizationKey() {
		return KEY.get();
	}
	
	public static void setAuthorizationKey(String authorizationKey) {
		KEY.set(authorizationKey);
	}
	
}
