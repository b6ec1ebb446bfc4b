package com.selvivo.event.eventcatalog;

import com.selvivo.event.swi.eventgeneric.EventCatalogConstants;

import java.util.StringTokenizer;

/**
 * This class converts error constants to event instances.
 *
 * The error constant is a "/" delimited string to be converted to an event instance.
 * The string has the form:
 *
 * /EventKey/AppCategory/AppSubCategory/AppNumId/Severity/Type/Message
 * <code>EventKey</code> is the error constant identifier in the form, "EVT_TYPE_NNN_".
 * <code>AppCategory</code> is the error category, for example, "EVT"
 * <code>AppSubCategory</code> is the error sub-category, for example, "LOAD".
 * <code>AppNumId</code> is the unique number id assigned to the event/template in the category space.
 * <code>Severity</code> is the severity of the event.
 * <code>Type</code> is the message type of the event.
 * <code>Message</code> is the text of the error message.
 * <P>
 *
 */
public class EventConstantConverter implements EventCatalogConstants {

    /**
     * This method converts the error string to an event instance
     *
     * @param constant (String): The error constant to convert.
     * @return Returns an EventInstance built from the error constant string.
     */
    public EventInstance constToEvent(String constant) {
        EventTemplate eventTemplate = new EventTemplate();
        String buf;

        // Consecutive "/" are collapsed and the leading "/" yields no empty token, so an empty
        // field shifts every later field one place.
        StringTokenizer tokenizer = new StringTokenizer(constant, "/", false);

        // nextToken never returns null; a constant with fewer than seven fields throws
        // NoSuchElementException instead.
        if ((buf = tokenizer.nextToken()) != null) {
            eventTemplate.setEventKey(buf);
        }
        if ((buf = tokenizer.nextToken()) != null) {
            eventTemplate.getEventTemplateBody().setApplicationCategory(buf);
        }
        if ((buf = tokenizer.nextToken()) != null) {
            eventTemplate.getEventTemplateBody().setApplicationSubCategory(buf);
        }

        if ((buf = tokenizer.nextToken()) != null) {
            // The fourth field must be a decimal integer, or parseInt throws
            // NumberFormatException.
            eventTemplate.getEventTemplateBody().setApplicationNumId(Integer.parseInt(buf));
        }
        if ((buf = tokenizer.nextToken()) != null) {
            eventTemplate.getEventTemplateBody().setSeverity(new EventSeverity(buf));
        }
        if ((buf = tokenizer.nextToken()) != null) {
            eventTemplate.getEventTemplateBody().setType(buf);
        }
        // The message is only the text up to the next "/". For "/KEY/CAT/SUB/7/SEV/TYPE/a/b" it is
        // "a".
        if ((buf = tokenizer.nextToken()) != null) {
            eventTemplate.getEventTemplateBody().setMessageText(buf);
        }

        return new EventInstance(eventTemplate);
    }
}
