/*
 * Callback that receives an event together with an EventSubscriptionCriteria object.
 */
package com.selvivo.event.swi.eventgeneric;

public interface EventHandler {
  public void handleEvent(Event event, EventSubscriptionCriteria criteria);
}
