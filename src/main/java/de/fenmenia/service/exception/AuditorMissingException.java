/*
 * Signals a request that lacks the principalId query parameter identifying the auditor.
 */
package de.fenmenia.service.exception;

public class AuditorMissingException extends WebserviceException {

	private static final long serialVersionUID = 1L;

	public AuditorMissingException() {
		super("Auditor is missing, please provide principalId in as query parameter!");
	}
}
