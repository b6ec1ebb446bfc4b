/*
 * Hands an event on; StandaloneEventDelegator writes it as formatted text.
 */
package com.selvivo.event.swi.eventgeneric;

public interface EventDelegator {
  public void delegateEvent(Event event);
}
