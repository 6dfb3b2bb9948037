/*
 * RESTEasy string parameter unmarshaller that turns a parameter string into a Date, using the
 * pattern from the parameter's DateFormat annotation. setAnnotations must run first to build the
 * formatter, and fromString then parses with that formatter.
 */
package de.fenmenia.service.formatter;

import de.fenmenia.service.exception.InvalidParameterException;

import java.lang.annotation.Annotation;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.jboss.resteasy.spi.StringParameterUnmarshaller;
import org.jboss.resteasy.util.FindAnnotation;

public class DateFormatter implements StringParameterUnmarshaller<Date> {
  private SimpleDateFormat formatter;
  
  /**
   * The method is synchronized because the single SimpleDateFormat instance keeps internal state
   * between parses. A ParseException is rethrown as InvalidParameterException carrying the
   * parser's message.
   */
  @Override
  public synchronized Date fromString(final String value) {
    try {
      return formatter.parse(value);
    } catch (ParseException e) {
      throw new InvalidParameterException(e.getMessage());
    }
  }
  
  
  /**
   * RESTEasy passes the parameter's annotations here before calling fromString.
   */
  public void setAnnotations(final Annotation[] annotations) {
    DateFormat format = FindAnnotation.findAnnotation(annotations, DateFormat.class);
    formatter = new SimpleDateFormat(format.value());
  }

}
