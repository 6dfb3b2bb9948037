/*
 * Runtime annotation that binds DateTimeFormatter to a string parameter; value holds the pattern
 * the formatter reads.
 */
package de.fenmenia.service.formatter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jboss.resteasy.annotations.StringParameterUnmarshallerBinder;

@Retention(RetentionPolicy.RUNTIME)
@StringParameterUnmarshallerBinder(DateTimeFormatter.class)
public @interface DateTimeFormat {
/**
 * Default pattern puts a literal T between date and time, to whole seconds, with no zone.
 */
String value() default "yyyy-MM-dd'T'HH:mm:ss";
}
