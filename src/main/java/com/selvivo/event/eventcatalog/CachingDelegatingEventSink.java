/*
 * Collects events in the inherited cache and later replays each cached Event to a delegator;
 * addEvent only caches, so nothing reaches the delegator until delegateEvents is called.
 */
package com.selvivo.event.eventcatalog;

import com.selvivo.event.swi.eventgeneric.Event;
import com.selvivo.event.swi.eventgeneric.EventDelegator;
import com.selvivo.util.contract.Contract;

import java.util.Enumeration;

/**
* This sink both caches events and delegates events to a
* <code>EventDelegator</code> (default is the delegator registered with <code>EventCatalogServices</code>).
* <P>
* 
*
* @see EventSink
*/

public class CachingDelegatingEventSink extends CachingEventSink {
    private EventDelegator eventDelegator = null;

    public CachingDelegatingEventSink() {
        super();
        // This stays null until EventCatalogServices is initialized or a default is registered,
        // and delegateEvents requires it non-null.
        eventDelegator = EventCatalogServices.getDefaultDelegator();
    }

    public CachingDelegatingEventSink(EventDelegator delegator) {
        super();
        eventDelegator = delegator;
    }

    public void delegateEvents() {
        Contract.require(eventDelegator != null);
        // Cached events are not removed here; without flush, the next call sends them again.
        Enumeration enum_events = vEvents.elements();
        while (enum_events.hasMoreElements()) {
            Object next = enum_events.nextElement();
            if (next instanceof Event) {
                eventDelegator.delegateEvent((Event)next);
            }
        }
    }
}
