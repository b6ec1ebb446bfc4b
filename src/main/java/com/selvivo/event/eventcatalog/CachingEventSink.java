package com.selvivo.event.eventcatalog;

import com.selvivo.event.swi.eventgeneric.Event;
import com.selvivo.event.swi.eventgeneric.EventSink;

import java.util.Enumeration;
import java.util.Vector;

/**
  * This sink is used to cache events.
  * <P>
  * A sink caches events and provides <code>elements</code> and
  * <code>size</code> to retrieve events as well as <code>flush</code>
  * to discard collected events.
  * <P>
  *
  * @see EventSink
  */
public class CachingEventSink implements EventSink {
    /**
     * Events are kept in arrival order and the cache grows until flush is called.
     */
    protected Vector vEvents = new Vector();

    public void addEvent(Event event) {
        // A null event is stored like any other.
        vEvents.addElement(event);
    }

    public Enumeration elements() {
        return vEvents.elements();
    }

    public int size() {
        return vEvents.size();
    }

    public void flush() {
        vEvents.removeAllElements();
    }
}
