/*
 * Converts Joda DateTime values to and from strings for JAX-RS parameters, logging each conversion
 * at trace level.
 */
package de.fenmenia.client.provider;

import javax.ws.rs.ext.ParamConverter;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DateTimeParamConverter implements ParamConverter<DateTime> {

	private static final Logger LOG = LoggerFactory.getLogger(DateTimeParamConverter.class);

	@Override
	public DateTime fromString(String value) {
		LOG.trace("converting {}", value);
		// Parses ISO-8601 text, the same format toString emits, so values round-trip.
		return DateTime.parse(value);
	}

	@Override
	public String toString(DateTime value) {
		String result = value.toString();
		LOG.trace("converted {} to {}", value, result);
		return result;
	}

}
