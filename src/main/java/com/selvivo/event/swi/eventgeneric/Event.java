/*
 * An event that formats itself, is serializable, reports validity and error status, exposes its
 * key, and carries a replaceable context.
 */
package com.selvivo.event.swi.eventgeneric;

import java.io.Serializable;

public interface Event extends EventFormatter, Serializable {
  public boolean validEvent();
  public boolean isError();
  public String getEventKey();
  public EventContext getEventContext();
  public void setEventContext(EventContext context);
}
