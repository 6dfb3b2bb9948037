/*
 * Reports an id with no matching enum constant, naming the enum by its fully qualified class name.
 */
package de.fenmenia.service.exception;

public class EnumIncompleteException extends WebserviceException {

	private static final long serialVersionUID = -2022755127675520688L;

	public <T extends Enum<T>> EnumIncompleteException(Class<T> enumClass, String id) {
		super(id + " of " + enumClass.getName() + " is Unknown");
	}
}
