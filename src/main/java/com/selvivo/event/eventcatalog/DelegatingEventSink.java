/*
 * Forwards each added event straight to a delegator and keeps nothing; the delegator is fixed when
 * the sink is built.
 */
package com.selvivo.event.eventcatalog;

import com.selvivo.event.swi.eventgeneric.Event;
import com.selvivo.event.swi.eventgeneric.EventDelegator;
import com.selvivo.event.swi.eventgeneric.EventSink;
import com.selvivo.util.contract.Contract;

/**
* This sink delegates events to a <code>EventDelegator</code>.
* <P>
* 
*
* @see EventSink
*/
public class DelegatingEventSink implements EventSink {
    private EventDelegator eventDelegator = null;
    
    public void addEvent(Event event) {
        Contract.require(eventDelegator != null);
        eventDelegator.delegateEvent(event);
    }

    public DelegatingEventSink() {
        // This stays null until EventCatalogServices is initialized or a default delegator is
        // registered; addEvent requires it non-null.
        eventDelegator = EventCatalogServices.getDefaultDelegator();
    }

    public DelegatingEventSink(EventDelegator delegator) {
        eventDelegator = delegator;
    }
}
