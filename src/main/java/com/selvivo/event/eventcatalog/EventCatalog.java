package com.selvivo.event.eventcatalog;

import com.selvivo.event.swi.eventgeneric.EventCatalogConstants;
import com.selvivo.event.swi.eventgeneric.EventCatalogInterface;
import com.selvivo.event.swi.eventgeneric.EventCatalogListLoader;
import com.selvivo.event.swi.eventgeneric.EventCatalogLoader;
import com.selvivo.event.swi.eventgeneric.EventTemplateBodyInterface;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * <code>EventCatalog</code> represents a set of message catalogs and text.
 * <P>
 * The <code>EventCatalog</code> class maintains all of the information necessary
 * to support event message catalogs and text in different languages.
 * The catalog is composed of two parts.
 * The first is the event Catalog, containing
 * body information for all of the events in the book.
 * These are loaded at the time the catalogs are loaded and are stored in memory as
 * EventTemplateBody objects for later retrieval.
 * The language portion of the catalog consists of a set of text messages organized
 * into separate Hashtables based on the language id.  Updates to the language directories
 * can be loaded at any time.
 *
 */
public class EventCatalog implements EventCatalogInterface, EventCatalogConstants {
    //===========================================
    // Static members shared by all instances
    //===========================================
    /**
     * @serial This Hashtable stores all catalog messages.
     */
    private static Hashtable eventCatalogStore = null;

    /**
     * @serial This Vector stores the name of catalogs that have been loaded.
     */
    private static Vector eventCatalogLoadedList = null;
    /**
     * @serial This Vector stores the name of catalogs that have not yet been loaded.
     */
    private static Vector eventCatalogToLoadList = null;
    /**
     * @serial This Hashtable stores all language catalog tables by language.
     */
    private static Hashtable textByLanguage = null;
    /**
     * Replaced by the first entry of the constructor's language list when one is given.
     */
    private static String eventDefaultLanguage = EVENT_DEFAULT_LANGUAGE;
    /**
     * @serial This holds the root of the default Event Catalog.
     */
    private static String eventDefaultCatalogDir = DEFAULT_ROOT + DEFAULT_EVENTCATALOG_DIR;

    //EventCatalogLoader for Additional Catalogs
    /**
     * @serial This is the class that loads additional catalogs.
     * @see EventCatalogLoader
     */
    private EventCatalogLoader eventCatalogLoader = null;
    /**
     * @serial This is the class that loads the list of catalogs.
     * @see EventCatalogListLoader
     */
    private EventCatalogListLoader eventCatalogListLoader = null;
    /**
     * @serial This is a class that converts a constant to an event.
     * @see EventConstantConverter
     */
    private EventConstantConverter eventConstantConverter = null;

    /**
     * getEventDefaultCatalogDir returns the default path of the catalog on the
     * file system.
     *
     * @return Returns the path of the default catalog.
     */
    public static String getEventDefaultCatalogDir() {
        return eventDefaultCatalogDir;
    }

    /**
     * addLanguage adds a new, empty text table for a language to the language hashtable
     * for message catalogs, replacing any existing table for that language.  This allows
     * message text to be added in the language table.
     *
     * @param language (String): The language to add.
     */
    public void addLanguage(String language) {
        // An existing table for the language is replaced, so any text already added for it is
        // lost.
        if (textByLanguage == null) {
            textByLanguage = new Hashtable();
        }
        Hashtable nextText = new Hashtable(); //handles one language
        textByLanguage.put(language, nextText);
    }

    /**
     * moveCatalogsToLoadedList moves the catalogs from the to load list to the loaded list.
     * This method is called internally when a catalog is loaded.  Clients should not need
     * to call this method.
     */
    public void moveCatalogsToLoadedList() {
        // Requires the to-load list to exist. Names already on the loaded list are not checked, so
        // a catalog loaded twice appears twice.
        if (eventCatalogLoadedList == null) {
            eventCatalogLoadedList = new Vector();
        }

        //Move from ToLoad to LoadedList
        for (int i = 0; i < eventCatalogToLoadList.size(); i++) {
            eventCatalogLoadedList.addElement(eventCatalogToLoadList.elementAt(i));
        }
        eventCatalogToLoadList.removeAllElements();
    }

    /**
     * getEventCatalogToLoadList returns the list of catalogs that have yet to be loaded.
     *
     * @return Vector: This vector contains the list of catalogs to load.
     */
    public static Vector getEventCatalogToLoadList() {
        return eventCatalogToLoadList;
    }

    /**
     * loadAdditionalCatalog is called to load an additional catalog, when the class EventCatalogLoader
     * is passed as a parameter.
     *
     */
    public void loadAdditionalCatalog(EventCatalogLoader ecl) {
        // The loader is kept for this instance. Any names already pending on the to-load list are
        // loaded along with the new ones.
        eventCatalogLoader = ecl;
        doLoad();
    }

    /**
     * loadAdditionalCatalog is called to load an additional catalog, when the class EventCatalogLoader
     * is passed along with a vector of catalog names to load.
     *
     * @param ecl (EventCatalogLoader): The class to use to load the catalogs.
     * @param catalogList (Vector): A list of catalog names to be loaded.
     */
    public void loadAdditionalCatalog(EventCatalogLoader ecl, Vector catalogList) {

        // Each element is converted with toString and appended to the shared pending list before
        // loading starts.
        for (int i = 0; i < catalogList.size(); i++) {
            addCatalogToLoadList(catalogList.elementAt(i).toString());
        }
        loadAdditionalCatalog(ecl);
    }

    /**
     * get retrieves an event body template based on key value.
     *
     * @param key (String): The value used to identify the message.
     * @return EventTemplateBody: The template of the event message.
     */
    public static EventTemplateBody get(String key) {
        // Resolved against the current default language, which may change after construction.
        return get(key, eventDefaultLanguage);
    }

    /**
     * get retrieves an event body template based on key and language values.
     *
     * @param key (String): The value used to identify the message.
     * @param lang (String): The language to use for the message.
     * @return EventTemplateBody: The template of the event message.
     */
    public static EventTemplateBody get(String key, String lang) {
        EventTemplateBody etb = null;

        // Before any catalog is loaded, every key yields the placeholder below.
        if (eventCatalogStore != null) {
            etb = (EventTemplateBody) eventCatalogStore.get(key);
        }

        // A missing key produces a new error placeholder on each call; it is never added to the
        // store.
        if (etb == null) {
            //Catalog entry missing
            etb = new EventTemplateBody();
            etb.init();
            etb.setSeverity(new EventSeverity(EventSeverity.ERROR));
            etb.setType(NULL_EVENT);
            etb.setMessageText("Catalog message text not available");
        } else {
            //Use the language text if one is available
            if (languageSupported(lang)) {
                Hashtable languageTable = (Hashtable) textByLanguage.get(lang);
                if (languageTable != null) {
                    // When the language has no text for this key, the stored template is returned
                    // with its catalog text.
                    if (languageTable.get(key) != null) {
                        String text = languageTable.get(key).toString();

                        if (text != null) {
                            // The clone keeps the shared stored template unchanged; only the
                            // returned copy carries the language text.
                            etb = (EventTemplateBody) etb.clone();
                            etb.setMessageText(text);
                        }
                    }
                }
            }
        }
        return etb;
    }

    /**
     * languageSupported allows client to determine whether a language is supported or not.
     *
     * @param lang (String): The language to check support for.
     * @return boolean: True if the language is supported, false otherwise.
     */
    public static boolean languageSupported(String lang) {
        if (textByLanguage != null && textByLanguage.containsKey(lang) == true) {
            return true;
        }
        return false;
    }

    /**
     * This constructor creates a new event catalog.
     *
     */
    public EventCatalog(EventCatalogLoader evtCatloader, EventCatalogListLoader evtCatListLoader, Vector langList) {
        // All state is static, so only the first construction while the store is still null does
        // any work. Later instances keep a null loader and converter.
        if (eventCatalogStore == null) {
            eventConstantConverter = new EventConstantConverter();
            // Returns before the store is created, so a later construction tries again.
            if(evtCatloader == null || evtCatListLoader == null ) {
               EventGenerator.put(eventConstantConverter.constToEvent(EVENT_LOAD_1_INCORRECTPARAMS));
                return;
            }
            eventCatalogLoader = evtCatloader;
            eventCatalogListLoader = evtCatListLoader;

            // With no language list, only the default language is registered.
            if(langList == null || langList.size()==0) {
               addLanguage(eventDefaultLanguage);
            } else {
              for(int i = 0; i < langList.size(); i++) {
                 // The first listed language becomes the default used by get(key).
                 if(i==0) {
                   setEventDefaultLanguage(langList.elementAt(i).toString());
                 }
                 addLanguage(langList.elementAt(i).toString());
              }
            }

            // Languages are registered before this point so that text added during loading is
            // accepted. This fresh vector discards names queued earlier through
            // addCatalogToLoadList.
            eventCatalogToLoadList = new Vector();
            eventCatalogListLoader.loadEventCatalogList(eventCatalogToLoadList);
            doLoad();
        }
    }

    /**
     * addToStore adds an event catalog entry.
     *
     * @param key (String): The key of the event being loaded.
     * @param body (EventTemplateBodyInterface): The EventTemplateBodyInterface object containing the event data.
     */
    public void addToStore(String key, EventTemplateBodyInterface body) {
        // The store exists only once doLoad has run, so this must be called during or after
        // loading. A repeated key replaces the earlier entry.
        eventCatalogStore.put(key, body);
    }

    /**
     * isParticularEventCatalogLoaded is called to query whether or not an event catalog is loaded.
     *
     * @param name (String): The name of the catalog to search for.
     * @return boolean: True if the catalog is loaded, false otherwise.
     */
    public static boolean isParticularEventCatalogLoaded(String name) {
        // Requires the loaded list to exist, which first happens when a load moves catalogs onto
        // it.
        if (eventCatalogLoadedList.contains(name)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * addText adds a catalog entry based on language, event key, and text.
     *
     * @param lang (String): The language of the text.
     * @param ecKey (String): The name of the event key.
     * @param value (String): The text that holds the body of the event message.
     */
    public void addText(String lang, String ecKey, String value) {
        //Find the text table for the language
        if (languageSupported(lang)) {
            Hashtable languageTable = (Hashtable) textByLanguage.get(lang);

            if (languageTable != null) {
                languageTable.put(ecKey, value);
            } else {
                //This message cannot be resolved because the language table is missing
                EventInstance eventInstance = eventConstantConverter.constToEvent(EVENT_LOAD_5_NOLANGUAGETABLE);
                eventInstance.addParameter(lang);
                EventGenerator.put(eventInstance);
            }
        } else {
            //This message cannot be resolved because the language is not supported
            EventInstance eventInstance = eventConstantConverter.constToEvent(EVENT_LOAD_6_LANGNOTSUPPORTED);
            eventInstance.addParameter(lang);
            EventGenerator.put(eventInstance);
        }
    }

    /**
     * getEventCatalogList retrieves the list of catalogs that are loaded.
     *
     * @return Vector: The Vector containing the list of loaded catalogs.
     */
    public static Vector getEventCatalogList() {
        return eventCatalogLoadedList;
    }

    /**
     * getEventDefaultLanguage retrieves the default language.
     *
     * @return String: The default language.
     */
    public static String getEventDefaultLanguage() {
        return eventDefaultLanguage;
    }


    /**
     * setEventDefaultLanguage sets the default language.  This should be set to the language of the Event Catalog files.
     *
     * @param lang (String): The default language set in the constructor.
     */
    public static void setEventDefaultLanguage(String lang) {
        eventDefaultLanguage = lang;
    }

    /**
     * getLanguageList retrieves an enumeration of the list of languages supported.
     *
     * @return Enumeration: The Enumeration containing the list of loaded languages.
     */
    public Enumeration getLanguageList() {
        // Returns an empty enumeration until a language has been added.
        if (textByLanguage == null) {
            return new Vector().elements();
        } else {
            return textByLanguage.keys();
        }
    }

    /**
     * addCatalogToLoadList adds a catalog to the catalog to load list.
     *
     * @param catName (String): The name of the catalog.
     */
    public void addCatalogToLoadList(String catName) {

        if (eventCatalogToLoadList == null) {
            eventCatalogToLoadList = new Vector();
        }
        eventCatalogToLoadList.addElement(catName);
    }

    /**
     * doLoad loads the catalogs with the current event catalog loader and
     * moves them to the loaded list, raising events for any errors.
     *
     */
    private void doLoad() {
        // Loads every catalog on the pending list with the current loader and moves them to the
        // loaded list. Errors are raised as events and nothing is thrown to the caller.
        int errCount = 0;
        EventInstance eventInstance = null;
        // Load event catalogs from XML files.
        try {
            // The store is created before the loader runs so that addToStore calls made during
            // loading have a table to write into.
            if (eventCatalogStore == null) {
                eventCatalogStore = new Hashtable();
            }
            // The returned count is the number of errors the loader reports; it does not stop the
            // move below.
            errCount = eventCatalogLoader.loadEventCatalog(this);

            // The store was created above, so pending names always move here, even when errCount
            // is above zero.
            if (eventCatalogStore != null)
                moveCatalogsToLoadedList(); // Move catalog to the loaded list

            if (errCount > 0) {
                eventInstance = eventConstantConverter.constToEvent(EVENT_LOAD_3_CATALOGLOADERRORS);
                eventInstance.addParameter(Integer.toString(errCount));
                EventGenerator.put(eventInstance);
            }
            //Note: no error is raised if errCount is zero
        } catch (Exception e) {
            // If the loader throws, the move is skipped and the names stay pending, so the next
            // load attempts them again.
            eventInstance = eventConstantConverter.constToEvent(EVENT_LOAD_4_LOADFAILURE);
            eventInstance.addParameter(e);
            EventGenerator.put(eventInstance);
        }
    }

    /**
     * getEventCatalogLoadedList retrieves the vector containing the list of catalogs that have been loaded.
     *
     * @return Vector: The list of loaded catalogs.
     */
    public static Vector getEventCatalogLoadedList() {
        return eventCatalogLoadedList;
    }
}
