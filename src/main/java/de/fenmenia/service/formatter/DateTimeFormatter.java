/*
 * Turns a request string into a Joda DateTime; setAnnotations stores the pattern from
 * DateTimeFormat, and fromString then parses with it.
 */
package de.fenmenia.service.formatter;

import java.lang.annotation.Annotation;

import org.jboss.resteasy.spi.StringParameterUnmarshaller;
import org.jboss.resteasy.util.FindAnnotation;
import org.joda.time.DateTime;

public class DateTimeFormatter implements StringParameterUnmarshaller<DateTime> {
  /**
   * Stays null until setAnnotations runs, so that call must come before fromString.
   */
  private String formatValue;
  
  @Override
  public DateTime fromString(final String value) {
    // Parsed with the annotation's Joda pattern; malformed input throws IllegalArgumentException.
    return DateTime.parse(value, org.joda.time.format.DateTimeFormat.forPattern(formatValue));
  }
  
  
  /**
   * Each annotated parameter gets its own pattern from its own annotation.
   */
  public void setAnnotations(final Annotation[] annotations) {
    DateTimeFormat format = FindAnnotation.findAnnotation(annotations, DateTimeFormat.class);
    formatValue = format.value();
  }

}
