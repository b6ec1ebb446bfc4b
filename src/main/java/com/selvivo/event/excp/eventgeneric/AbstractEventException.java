/*
 * Base checked exception that can carry the Event behind it, returned by getEvent; the no-argument
 * constructor leaves it null.
 */
package com.selvivo.event.excp.eventgeneric;

import com.selvivo.event.swi.eventgeneric.Event;

public abstract class AbstractEventException extends Exception {
  Event event;
  protected AbstractEventException() {}
  protected AbstractEventException(Event evt) {
    event = evt;
  }
  public Event getEvent() {
    return event;
  }
}
