/*
 * Populates the given EventCatalogInterface and reports the outcome as an int.
 */
package com.selvivo.event.swi.eventgeneric;

public interface EventCatalogLoader {
  public int loadEventCatalog(EventCatalogInterface catalog);
}
