/*
 * Registers or removes an EventHandler, each call pairing it with an EventSubscriptionCriteria.
 */
package com.selvivo.event.swi.eventgeneric;

public interface EventPublisher {
   public void unsubscribe(EventHandler handler, EventSubscriptionCriteria criteria);
   public void subscribe(EventHandler handler, EventSubscriptionCriteria criteria);
}
