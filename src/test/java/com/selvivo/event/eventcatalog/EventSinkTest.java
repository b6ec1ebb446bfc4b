/*
 * Checks the event sinks and subscriptions: CachingEventSink keeps events in order until flushed,
 * DelegatingEventSink hands each event to its delegator at once, CachingDelegatingEventSink holds
 * events until delegateEvents, and sinks with a null delegator throw IllegalStateException. Events
 * come straight from constants, so no catalog is loaded.
 */
package com.selvivo.event.eventcatalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.selvivo.event.criteria.AllEventsSubscription;
import com.selvivo.event.criteria.EventKeySubscription;
import com.selvivo.event.swi.eventgeneric.EventDelegator;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EventSinkTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private EventInstance event(String key) {
        // The key is repeated in the text as "Event KEY", so log output can be searched for it.
        return new EventConstantConverter().constToEvent("/" + key + "/APP/SUB/1/10/STATUS/Event " + key);
    }

    @Test
    public void cachingSinkKeepsCountsAndFlushes() {
        CachingEventSink sink = new CachingEventSink();
        EventInstance first = event("FIRST");
        sink.addEvent(first);
        sink.addEvent(event("SECOND"));
        assertEquals(2, sink.size());
        // Enumeration starts with the first event added, and yields the very object added.
        assertSame(first, sink.elements().nextElement());
        sink.flush();
        assertEquals(0, sink.size());
        assertFalse(sink.elements().hasMoreElements());
    }

    @Test
    public void delegatingSinksHandEventsToTheirDelegator() throws Exception {
        File log = tmp.newFile("events.log");
        // NONE style with an empty row separator writes only the bare field values.
        EventDelegator delegator = new StandaloneEventDelegator(log.getPath(), new EventFormatOptions(null, null, "", "NONE"));
        new DelegatingEventSink(delegator).addEvent(event("DIRECT"));

        CachingDelegatingEventSink caching = new CachingDelegatingEventSink(delegator);
        caching.addEvent(event("CACHED_1"));
        caching.addEvent(event("CACHED_2"));
        String out = new String(Files.readAllBytes(log.toPath()), "UTF-8");
        // The caching sink has written nothing yet; its events wait for delegateEvents.
        assertTrue(out, out.contains("DIRECT") && !out.contains("CACHED"));

        caching.delegateEvents();
        out = new String(Files.readAllBytes(log.toPath()), "UTF-8");
        assertTrue(out, out.contains("Event CACHED_1") && out.contains("Event CACHED_2"));
        // Delegating does not empty the cache: both events are still held.
        assertEquals(2, caching.size());
    }

    @Test
    public void sinksWithoutADelegatorBreakTheContract() {
        try {
            // A null delegator must end in IllegalStateException; reaching the AssertionError
            // means it did not.
            new DelegatingEventSink(null).addEvent(event("LOST"));
            throw new AssertionError("DelegatingEventSink took an event with no delegator");
        } catch (IllegalStateException expected) {
        }
        try {
            new CachingDelegatingEventSink(null).delegateEvents();
            throw new AssertionError("CachingDelegatingEventSink delegated with no delegator");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void subscriptionsMatchAndRefuseEvents() {
        Vector keys = new Vector();
        keys.addElement("DISK_FULL");
        keys.addElement("DISK_OK");
        // Keys match whole: DISK is not matched though it begins both listed keys.
        EventKeySubscription byKey = new EventKeySubscription(keys);
        assertTrue(byKey.eventMatches(event("DISK_OK")));
        assertFalse(byKey.eventMatches(event("DISK")));
        assertTrue(new AllEventsSubscription().eventMatches(event("ANY")));
    }
}
