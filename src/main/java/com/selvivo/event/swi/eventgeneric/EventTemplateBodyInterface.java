/*
 * Empty marker type for templates passed to EventCatalogInterface.addToStore.
 */
package com.selvivo.event.swi.eventgeneric;

public interface EventTemplateBodyInterface {
}
