/*
 * Renders text using caller-chosen delimiter, separators and tag style; extending the tag
 * constants lets implementers use tag names unqualified.
 */
package com.selvivo.event.swi.eventgeneric;

public interface EventFormatter extends EventTagConstants {
  String eventFormat(
    String delimiter, 
    String fieldSeparator,
    String recordSeparator, 
    String tagStyle);
}
