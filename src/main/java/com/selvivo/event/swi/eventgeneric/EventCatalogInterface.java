/*
 * Target that an EventCatalogLoader fills: languages, templates stored by key, and per-language
 * text by key, with languages listed back.
 */
package com.selvivo.event.swi.eventgeneric;

import java.util.Enumeration;

public interface EventCatalogInterface {
  public void addLanguage(String language);
  public void addToStore(String key, EventTemplateBodyInterface template);
  public void addText(String language, String key, String text);
  public Enumeration getLanguageList();
}
