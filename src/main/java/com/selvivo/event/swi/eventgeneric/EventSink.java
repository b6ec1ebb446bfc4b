/*
 * Accepts events one at a time through addEvent.
 */
package com.selvivo.event.swi.eventgeneric;

public interface EventSink {
   public void addEvent(Event event);
}
