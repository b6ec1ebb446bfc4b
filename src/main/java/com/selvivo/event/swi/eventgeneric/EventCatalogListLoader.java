/*
 * Loads catalogs into a caller-supplied Vector instead of returning a list.
 */
package com.selvivo.event.swi.eventgeneric;

import java.util.Vector;

public interface EventCatalogListLoader {
   public void loadEventCatalogList(Vector catalogList);
}
