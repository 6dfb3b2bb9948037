/*
 * Plugs into JAX-RS parameter conversion. A new DateTimeParamConverter is created on each call
 * when the raw type is exactly DateTime, because equals rather than isAssignableFrom is used;
 * every other type gets null.
 */
package de.fenmenia.client.provider;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.ws.rs.ext.ParamConverter;
import javax.ws.rs.ext.ParamConverterProvider;

import org.joda.time.DateTime;

/**
 * Hands out DateTimeParamConverter for Joda DateTime parameters, and nothing for other types.
 */
public class CustomParameterConverterProvider implements ParamConverterProvider {

	@Override
	@SuppressWarnings("unchecked")
	public <T> ParamConverter<T> getConverter(Class<T> rawType, Type genericType, Annotation[] annotations) {
		if (DateTime.class.equals(rawType)) {
			return (ParamConverter<T>) new DateTimeParamConverter();
		}
		// Null tells the JAX-RS runtime that this provider has no converter for the type, so the
		// runtime tries its other converters.
		return null;
	}

}
