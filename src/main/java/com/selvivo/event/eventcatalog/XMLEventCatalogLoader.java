package com.selvivo.event.eventcatalog;

import com.selvivo.event.swi.eventgeneric.EventCatalogConstants;
import com.selvivo.event.swi.eventgeneric.EventCatalogInterface;
import com.selvivo.event.swi.eventgeneric.EventCatalogLoader;
import com.selvivo.event.swi.eventgeneric.EventTagConstants;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This class loads event catalogs from XML files.
 * <P>
 * It reads each file in the catalog's to load list
 * (<code>EventCatalog.getEventCatalogToLoadList()</code>).  A file has the root
 * element EVENTCATALOG, holding EVENT elements with the fields KEY, CAT, SUBCAT,
 * NUMID, SEV, TYPE, TEXT (the default language's text; TEXT with a LANG attribute
 * holds another language's text) and PARM (the parameter names, in order).
 * Errors are raised as events and counted.
 *
 * @see EventCatalogLoader
 */
public class XMLEventCatalogLoader implements EventCatalogLoader, EventCatalogConstants, EventTagConstants {
    /**
     * Turns a loader constant into an event whose parameters put appends.
     */
    private EventConstantConverter eventConstantConverter = new EventConstantConverter();

    /**
     * loadEventCatalog loads the catalogs in the to load list into the catalog.
     *
     * @param catalog (EventCatalogInterface): The catalog to load the events into.
     * @return int: The number of errors that occurred during loading.
     */
    public int loadEventCatalog(EventCatalogInterface catalog) {
        // A failing file adds to the count and the next file is still loaded.
        int errCount = 0;
        Vector catalogList = EventCatalog.getEventCatalogToLoadList();
        for (int i = 0; i < catalogList.size(); i++) {
            errCount += loadFile(catalog, catalogList.elementAt(i).toString());
        }
        return errCount;
    }

    private int loadFile(EventCatalogInterface catalog, String fileName) {
        // Raised before parsing, so it appears even for a file that then fails.
        put(EVENT_LOAD_7_LOADINGEVENTCATALOG, new Object[] {fileName});
        Document doc = null;
        try {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            // DefaultHandler ignores warnings and recoverable errors; only fatal ones throw
            // SAXParseException.
            builder.setErrorHandler(new DefaultHandler());
            doc = builder.parse(new File(fileName));
        } catch (SAXParseException e) {
            put(EVENT_LOAD_8_XDKLISTENERERROR, new Object[] {e.getSystemId(), Integer.toString(e.getLineNumber()),
                Integer.toString(e.getColumnNumber()), e.getMessage()});
            // A file that cannot be parsed counts as one error, however many events it holds.
            return 1;
        } catch (FileNotFoundException e) {
            put(EVENT_LOAD_9_FILENOTFOUND, new Object[] {e});
            return 1;
        } catch (IOException e) {
            put(EVENT_LOAD_10_IOEXCEPTION, new Object[] {e});
            return 1;
        } catch (Exception e) {
            // No XML parser could be made: the loader itself fails.
            throw new IllegalStateException(e.toString());
        }

        Element root = doc.getDocumentElement();
        // Any other root counts as one error and none of the file's events are loaded.
        if (!root.getTagName().equals(EVENTCATALOGXMLROOT)) {
            put(EVENT_LOAD_18_INVALIDEVENTCATALOG, new Object[] {fileName});
            return 1;
        }
        int errCount = 0;
        // Finds EVENT elements at any depth, in document order, not only direct children of the
        // root.
        NodeList events = root.getElementsByTagName(EVENT_TAG);
        for (int i = 0; i < events.getLength(); i++) {
            try {
                // A bad number stops loadEvent before addToStore, so nothing of that event is
                // stored.
                errCount += loadEvent(catalog, (Element) events.item(i));
            } catch (NumberFormatException e) {
                // NUMID or SEV is not a number: the event is not loaded
                put(EVENT_LOAD_18_INVALIDEVENTCATALOG, new Object[] {fileName});
                errCount++;
            }
        }
        return errCount;
    }

    private int loadEvent(EventCatalogInterface catalog, Element event) {
        String key = null;
        EventTemplateBody body = new EventTemplateBody();
        Vector languageText = new Vector(); // language, text pairs
        // Counts element children of any tag, unknown ones included.
        int fieldCount = 0;

        NodeList fields = event.getChildNodes();
        for (int i = 0; i < fields.getLength(); i++) {
            // Skips the whitespace text and comments between fields.
            if (fields.item(i).getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            Element field = (Element) fields.item(i);
            String tag = field.getTagName();
            // Includes the text of nested elements; trim drops indentation around the value.
            String value = field.getTextContent().trim();
            fieldCount++;

            // A repeated field keeps its last value, except PARM, which appends.
            if (tag.equals(EVENT_TAG_KEY)) {
                key = value;
            } else if (tag.equals(EVENT_TAG_CAT)) {
                body.setApplicationCategory(value);
            } else if (tag.equals(EVENT_TAG_SUBCAT)) {
                body.setApplicationSubCategory(value);
            } else if (tag.equals(EVENT_TAG_NUMID)) {
                body.setApplicationNumId(Integer.parseInt(value));
            } else if (tag.equals(EVENT_TAG_SEV)) {
                body.setSeverity(new EventSeverity(value));
            } else if (tag.equals(EVENT_TAG_TYPE)) {
                body.setType(value);
            } else if (tag.equals(EVENT_TAG_PARM)) {
                // PARM order in the file is the order of the template's parameters.
                body.addParameter(value);
            } else if (tag.equals(EVENT_TAG_TEXT)) {
                String lang = field.getAttribute(EVENT_TAG_LANG);
                // getAttribute gives "" when LANG is absent, so a plain TEXT is the default text.
                if (lang.equals("")) {
                    body.setMessageText(value);
                } else {
                    // Stored as flat pairs: language at even index, text at the odd index after
                    // it.
                    languageText.addElement(lang);
                    languageText.addElement(value);
                }
            }
        }

        // An EVENT with no element children, e.g. "<EVENT> </EVENT>", is one error.
        if (fieldCount == 0) {
            put(EVENT_LOAD_11_NULLKEYANDTEMPLATE, new Object[0]);
            return 1;
        }
        if (key == null) {
            // The default text is reported so that the keyless event can be found.
            put(EVENT_LOAD_12_NULLKEY, new Object[] {body.getMessageText()});
            return 1;
        }
        // Other-language texts are added only after the body is stored under the key.
        catalog.addToStore(key, body);
        for (int i = 0; i < languageText.size(); i += 2) {
            catalog.addText(languageText.elementAt(i).toString(), key, languageText.elementAt(i + 1).toString());
        }
        return 0;
    }

    /**
     * Loader errors go through EventGenerator.put like any other event, with parms in order as the
     * event's parameters.
     */
    private void put(String constant, Object[] parms) {
        EventInstance eventInstance = eventConstantConverter.constToEvent(constant);
        for (int i = 0; i < parms.length; i++) {
            eventInstance.addParameter(parms[i]);
        }
        EventGenerator.put(eventInstance);
    }
}
