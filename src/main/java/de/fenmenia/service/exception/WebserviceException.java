/*
 * Unchecked exception that carries only a message and no cause.
 */
package de.fenmenia.service.exception;

public class WebserviceException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public WebserviceException(String message) {
		super(message);
	}
}
