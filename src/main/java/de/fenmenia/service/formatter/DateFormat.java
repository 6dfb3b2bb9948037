/*
 * Runtime annotation for RESTEasy parameters: it names DateFormatter as the converter, and value
 * gives the pattern.
 */
package de.fenmenia.service.formatter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jboss.resteasy.annotations.StringParameterUnmarshallerBinder;

@Retention(RetentionPolicy.RUNTIME)
@StringParameterUnmarshallerBinder(DateFormatter.class)
public @interface DateFormat {
/**
 * Default pattern is date only, with no time part.
 */
String value() default "yyyy-MM-dd";
}
