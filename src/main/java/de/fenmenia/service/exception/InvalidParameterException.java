/*
 * Carries a caller-supplied message describing a rejected request parameter.
 */
package de.fenmenia.service.exception;

public class InvalidParameterException extends WebserviceException {

	private static final long serialVersionUID = -7398679122947733573L;

	public InvalidParameterException(String message) {
		super(message);
	}

}
