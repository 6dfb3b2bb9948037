package de.fenmenia.service.formatter;

import java.lang.annotation.Annotation;

import org.jboss.resteasy.spi.StringParameterUnmarshaller;
import org.jboss.resteasy.util.FindAnnotation;
import org.joda.time.DateTime;

public class DateTimeFormatter implements StringParameterUnmarshaller<DateTime> {
  private String formatValue;
  
  @Override
  public DateTime fromString(final String value) {
    // Joda's default ISO 8601 parser reads the value; malformed input throws
    // IllegalArgumentException.
    return DateTime.parse(value);
  }
  
  
  /**
   * RESTEasy passes the parameter's annotations here before calling fromString.
   */
  public void setAnnotations(final Annotation[] annotations) {
    DateTimeFormat format = FindAnnotation.findAnnotation(annotations, DateTimeFormat.class);
    formatValue = format.value();
  }

}
