/*
 * Holds process-wide event defaults in static fields: a sink, a delegator and the single
 * EventCatalog. Only the first initialize call builds the instance, whose constructor fills those
 * fields; later calls are ignored. The register methods can replace the default sink and delegator
 * at any time, and the sinks in this package read the delegator once, when they are built.
 */
package com.selvivo.event.eventcatalog;

import com.selvivo.event.swi.eventgeneric.EventCatalogConstants;
import com.selvivo.event.swi.eventgeneric.EventCatalogListLoader;
import com.selvivo.event.swi.eventgeneric.EventCatalogLoader;
import com.selvivo.event.swi.eventgeneric.EventDelegator;
import com.selvivo.event.swi.eventgeneric.EventSink;

import java.util.Vector;

/**
 * This is a static class that initializes event catalog services
 * for servers to use.
 * <P>
 *
 */

public class EventCatalogServices implements EventCatalogConstants {
    //==========================================
    // MEMBERS 
    //==========================================
    private static EventCatalogServices instanceThis = null;
    private static EventCatalog  eventCatalog  = null;
    private static EventDelegator eventDelegator = null;
    private static EventSink eventSink = null;
    //==========================================    

    public synchronized static void initialize(EventCatalogLoader evtCatLoader, EventCatalogListLoader evtCatListLoader, EventDelegator evtDelegator, EventSink evtSink, Vector langList) {
        if (instanceThis == null) {
            // The instance only marks that initialization happened; the state itself lives in the
            // static fields the constructor sets.
            instanceThis =  new EventCatalogServices(evtCatLoader, evtCatListLoader, evtDelegator, evtSink, langList);
        }
    }

    public synchronized static void loadAdditionalCatalog(EventCatalogLoader evtCatLoader, Vector catalogList) {
        // eventCatalog is null if initialize has not run or stopped early on a null loader, so
        // call this only after an initialize that got both loaders.
        eventCatalog.loadAdditionalCatalog(evtCatLoader, catalogList);
    }

    private EventCatalogServices(EventCatalogLoader evtCatLoader, EventCatalogListLoader evtCatListLoader, EventDelegator evtDelegator, EventSink evtSink, Vector langList) {
        //Register delegator and eventSink
        if(evtSink==null) {
            // The sink and delegator are set before the loader checks, so they get defaults even
            // when initialization stops early below.
            eventSink = new CachingEventSink();
        } else {
            eventSink = evtSink;
        }
        if(evtDelegator==null) {
           eventDelegator = new StandaloneEventDelegator();
        } else {
           eventDelegator = evtDelegator;
        }

        if(evtCatLoader==null) {
           EventConstantConverter eventConstantConverter = new EventConstantConverter();
           EventGenerator.put(eventConstantConverter.constToEvent(EVENT_LOAD_15_NULLCATALOGLOADER));
           // Returning here leaves eventCatalog null, yet initialized() still reports true because
           // instanceThis is assigned once this constructor finishes.
           return;
        }

        if(evtCatListLoader==null) {
           EventConstantConverter eventConstantConverter = new EventConstantConverter();
           EventGenerator.put(eventConstantConverter.constToEvent(EVENT_LOAD_16_NULLCATALOGLISTLOADER));
           return;
        }

        eventCatalog = new EventCatalog(evtCatLoader, evtCatListLoader, langList);
    }

    private EventCatalogServices() {}

    public static boolean initialized() {
        if(instanceThis ==null) {
            return false;
        } else {
            return true;
        }
    }

    public static void registerDefaultDelegator(EventDelegator evDelegator) {
        eventDelegator = evDelegator;
    } 

    public static void registerDefaultEventSink(EventSink sink) {
        eventSink = sink;
    }

    public static EventDelegator getDefaultDelegator() {
        return eventDelegator;
    }

    public static EventSink getDefaultEventSink() {
        return eventSink;
    }
}
