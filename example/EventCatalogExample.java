import com.selvivo.event.eventcatalog.BaseEventContext;
import com.selvivo.event.eventcatalog.CachingEventSink;
import com.selvivo.event.eventcatalog.DefaultEventCatalogListLoader;
import com.selvivo.event.eventcatalog.EventCatalogServices;
import com.selvivo.event.eventcatalog.EventGenerator;
import com.selvivo.event.eventcatalog.EventInstance;
import com.selvivo.event.eventcatalog.StandaloneEventDelegator;
import com.selvivo.event.eventcatalog.XMLEventCatalogLoader;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Starts the event catalog services as a server would, with the catalogs in
 * example/catalog/, puts a few events in English and in French and prints them.
 * The delegator writes every event, the catalog loader's own too, to
 * target/example-events.log.  Run it from the checkout's root (see README.md).
 */
public class EventCatalogExample {
    /**
     * The raw Vector calls below give unchecked warnings.
     */
    @SuppressWarnings("unchecked")
    public static void main(String[] args) {
        Vector languages = new Vector();
        languages.addElement("en");
        languages.addElement("fr");
        EventCatalogServices.initialize(new XMLEventCatalogLoader(),
                                        new DefaultEventCatalogListLoader("example/catalog/"),
                                        new StandaloneEventDelegator("target/example-events.log"),
                                        new CachingEventSink(),
                                        languages);
        // The cast holds only because a CachingEventSink was passed to initialize above.
        CachingEventSink sink = (CachingEventSink) EventCatalogServices.getDefaultEventSink();

        sink.addEvent(EventGenerator.put("DISK_FULL", null, "en", "sda", "db1"));
        sink.addEvent(EventGenerator.put("DISK_FULL", null, "fr", "sdb", "db2"));
        sink.addEvent(EventGenerator.put("LINK_DOWN", new BaseEventContext("netmon", "Service"), "fr", "eth0"));

        // Named parameters are placed by name, not by the order they are added, so Host name may
        // come first.
        EventInstance named = EventGenerator.create("DISK_FULL", null, "en");
        named.addParameter("Host name", "db3");
        named.addParameter("Disk name", "sdc");
        sink.addEvent(EventGenerator.put(named));
        sink.addEvent(EventGenerator.put("SERVICE_STARTED", null, "fr", "billing"));

        // Events come back in the order they were added.
        Enumeration events = sink.elements();
        while (events.hasMoreElements()) {
            // XML style with no delimiter or field separator, and "\n" ending each event so that
            // each prints on its own line.
            System.out.print(((EventInstance) events.nextElement()).eventFormat(null, null, "\n", "XML"));
        }
    }
}
