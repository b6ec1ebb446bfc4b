package com.selvivo.event.excp.eventgeneric;

import com.selvivo.event.eventcatalog.EventInstance;

public abstract class AbstractEventInstanceException extends Exception {
  EventInstance eventInstance;
  protected AbstractEventInstanceException() {}
  protected AbstractEventInstanceException(EventInstance evtInstance) {
    eventInstance = evtInstance;
  }

/**
 * This generates a message string for this exception.  It is intended to
 * provide a default exception message for an EventInstanceException
 */
  public String getMessage() {
    // With no instance this returns the plain Throwable message, which no constructor here sets.
    if (eventInstance == null) return super.getMessage();
    // The instance formats its own message text into the final string.
    return eventInstance.formatText(eventInstance.getMessageText());
  }

/**
 * Get the EventInstance object that caused the exception
 */
  public EventInstance getEventInstance() {
    return eventInstance;
  }
}
