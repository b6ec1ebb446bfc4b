/*
 * Formattable context attached to an event, with a settable initiator name.
 */
package com.selvivo.event.swi.eventgeneric;

public interface EventContext extends EventFormatter {
   public void setInitiator(String initiator);
   public String getInitiator();
}
