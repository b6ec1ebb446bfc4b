/*
 * Writes two XML catalogs to a temporary folder and loads them once for the whole class, then
 * checks the parsed fields, the text kept per language, named parameters, loading a further
 * catalog later, and the error events and count from bad files. The loaded catalog and the log
 * file are shared by every test and only grow, and loadAdditionalCatalog adds to the same catalog,
 * so log checks use contains and each test uses its own keys or texts.
 */
package com.selvivo.event.eventcatalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XMLEventCatalogLoaderTest {
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static File log;
    private static String dir;

    private static String write(String name, String content) throws Exception {
        File file = new File(tmp.getRoot(), name);
        FileWriter w = new FileWriter(file);
        w.write(content);
        w.close();
        return file.getPath();
    }

    /**
     * The loader rejects any file whose root is not EVENTCATALOG.
     */
    private static String catalog(String events) {
        return "<?xml version=\"1.0\"?>\n<EVENTCATALOG>\n" + events + "</EVENTCATALOG>\n";
    }

    /**
     * Gives each event a default TEXT and a TEXT with LANG="fr"; parms is inserted as it stands,
     * so "" yields an event with no PARM.
     */
    private static String event(String key, int numId, String text, String frText, String parms) {
        return "<EVENT><KEY>" + key + "</KEY><CAT>SYS</CAT><SUBCAT>DISK</SUBCAT><NUMID>" + numId
            + "</NUMID><SEV>40</SEV><TYPE>STATUS</TYPE>\n <TEXT>" + text + "</TEXT><TEXT LANG=\"fr\">" + frText
            + "</TEXT>" + parms + "</EVENT>\n";
    }

    private static String logged() throws Exception {
        return new String(Files.readAllBytes(log.toPath()), "UTF-8");
    }

    @BeforeClass
    public static void loadFolderOfTwoCatalogs() throws Exception {
        tmp.newFolder("catalogs");
        // The trailing separator matters: the list loader is given this folder, and the loaded
        // file names are this path with the file name appended, as the check dir + "system.xml"
        // shows.
        dir = tmp.getRoot().getPath() + File.separator + "catalogs" + File.separator;
        write("catalogs/system.xml", catalog(
            event("DISK_FULL", 3, "Disk +1 is full on +2.", "Le disque +1 est plein sur +2.",
                  "<PARM>Disk name</PARM><PARM>Host name</PARM>")));
        write("catalogs/network.xml", catalog(
            event("LINK_DOWN", 7, "Link +1 is down.", "Le lien +1 est coupé.", "<PARM>Interface</PARM>")));
        log = tmp.newFile("events.log");
        Vector languages = new Vector();
        languages.addElement("en");
        languages.addElement("fr");
        // Loading runs inside initialize, so the loader's own events also reach the log.
        EventCatalogServices.initialize(new XMLEventCatalogLoader(), new DefaultEventCatalogListLoader(dir),
            new StandaloneEventDelegator(log.getPath()), null, languages);
    }

    @Test
    public void loadsEachEventWithItsFieldsAndLanguages() throws Exception {
        // Asking for "en" returns the default TEXT, with every other field as parsed.
        EventTemplateBody en = EventCatalog.get("DISK_FULL", "en");
        assertEquals("SYS", en.getApplicationCategory());
        assertEquals("DISK", en.getApplicationSubCategory());
        assertEquals(3, en.getApplicationNumId());
        assertEquals(40, en.getSeverity().get());
        assertEquals("STATUS", en.getType());
        assertEquals("Disk +1 is full on +2.", en.getMessageText());
        // Parameter names keep their PARM order.
        assertEquals("[Disk name, Host name]", en.getParameterListAsVector().toString());
        assertTrue(EventCatalog.isParticularEventCatalogLoaded(dir + "system.xml"));

        // LINK_DOWN comes from the second file, so both files in the folder were read.
        EventGenerator.put("LINK_DOWN", null, "en", "eth0");
        EventInstance named = EventGenerator.create("DISK_FULL", null, "fr");
        // Named parameters are placed by their PARM position, not by the order given: Disk name
        // fills +1 and Host name fills +2, giving "Le disque sdc est plein sur db3."
        named.addParameter("Host name", "db3");
        named.addParameter("Disk name", "sdc");
        EventGenerator.put(named);
        String out = logged();
        // CAT and SUBCAT are SYS and DISK because the event helper writes them for every event.
        assertTrue(out, out.contains("<TEXT>Link eth0 is down.</TEXT><CAT>SYS</CAT><SUBCAT>DISK</SUBCAT><NUMID>7</NUMID>"));
        assertTrue(out, out.contains("<TEXT>Le disque sdc est plein sur db3.</TEXT>"));
        assertEquals("Le lien +1 est coupé.", EventCatalog.get("LINK_DOWN", "fr").getMessageText());
    }

    @Test
    public void eachEventKeepsTheTextOfItsOwnLanguage() {
        EventInstance en = EventGenerator.create("DISK_FULL", null, "en", "sda", "db1");
        EventInstance fr = EventGenerator.create("DISK_FULL", null, "fr", "sdb", "db2");
        // Creating an en event after an fr one checks that the French text does not carry over to
        // later events of another language.
        EventInstance enAfterFr = EventGenerator.create("DISK_FULL", null, "en", "sdc", "db3");
        assertTrue(en.toString(), en.toString().contains("<TEXT>Disk sda is full on db1.</TEXT>"));
        assertTrue(fr.toString(), fr.toString().contains("<TEXT>Le disque sdb est plein sur db2.</TEXT>"));
        assertTrue(enAfterFr.toString(), enAfterFr.toString().contains("<TEXT>Disk sdc is full on db3.</TEXT>"));

        // Changing the body got for fr must not change a later get for en: the parameter list and
        // severity stay as loaded.
        EventTemplateBody frBody = EventCatalog.get("DISK_FULL", "fr");
        frBody.addParameter("Extra");
        frBody.getSeverity().set(0);
        EventTemplateBody stored = EventCatalog.get("DISK_FULL", "en");
        assertEquals("[Disk name, Host name]", stored.getParameterListAsVector().toString());
        assertEquals(40, stored.getSeverity().get());
    }

    @Test
    public void loadsAnAdditionalCatalogLater() throws Exception {
        Vector more = new Vector();
        // This event has no PARM, and its file is not in the folder loaded at start.
        more.addElement(write("later.xml", catalog(event("FAN_STOPPED", 9, "Fan +1 stopped.", "Le ventilateur +1 est arrêté.", ""))));
        assertFalse(EventCatalog.isParticularEventCatalogLoaded(more.elementAt(0).toString()));
        // The extra file is loaded into the existing catalog and recorded as loaded.
        EventCatalogServices.loadAdditionalCatalog(new XMLEventCatalogLoader(), more);
        assertTrue(EventCatalog.isParticularEventCatalogLoaded(more.elementAt(0).toString()));
        // get without a language finds the new event.
        assertEquals(9, EventCatalog.get("FAN_STOPPED").getApplicationNumId());
    }

    @Test
    public void eachLoadErrorRaisesItsEventAndIsCounted() throws Exception {
        Vector files = new Vector();
        files.addElement(write("broken.xml", "<EVENTCATALOG>\n<EVENT>\n</EVENTCATALOG>"));
        // This file is never written, so parsing raises FileNotFoundException.
        files.addElement(tmp.getRoot().getPath() + File.separator + "missing.xml");
        // The DTD address has an unknown URL scheme, so fetching it throws MalformedURLException,
        // an IOException, which raises EVT_LOAD_10.
        files.addElement(write("dtd.xml", "<!DOCTYPE EVENTCATALOG SYSTEM \"nosuch://catalog.dtd\">" + catalog("")));
        // A well-formed file with the wrong root raises the invalid-catalog event.
        files.addElement(write("other.xml", "<CATALOG></CATALOG>"));
        // Three bad events in one file: one with no element fields, one with no KEY (its text is
        // reported), and one whose NUMID is not a number, reported as an invalid catalog; GOOD_ONE
        // after them still loads.
        files.addElement(write("mixed.xml", catalog("<EVENT> </EVENT>\n<EVENT><TEXT>No key here</TEXT></EVENT>\n"
            + "<EVENT><KEY>BAD_NUMID</KEY><NUMID>three</NUMID></EVENT>\n"
            + event("GOOD_ONE", 11, "Still loaded.", "Toujours chargé.", ""))));
        EventCatalogServices.loadAdditionalCatalog(new XMLEventCatalogLoader(), files);

        String out = logged();
        assertTrue(out, out.contains("<KEY>EVT_LOAD_8_LoadingEventCatalog</KEY><TEXT>XDK Listener error: file:"
            + files.elementAt(0) + " 3 8 The end-tag for element type &quot;EVENT&quot;"));
        assertTrue(out, out.contains("<KEY>EVT_LOAD_9_FileNotFound</KEY><TEXT>File not found error: java.io.FileNotFoundException: "
            + files.elementAt(1)));
        assertTrue(out, out.contains("<KEY>EVT_LOAD_10_IOException</KEY><TEXT>IO Exception: java.net.MalformedURLException"));
        assertTrue(out, out.contains("<KEY>EVT_LOAD_18_InvalidEventCatalog</KEY><TEXT>File " + files.elementAt(3)
            + " is not a valid EventCatalog</TEXT>"));
        assertTrue(out, out.contains("<KEY>EVT_LOAD_11_NullKeyAndTemplate</KEY>"));
        assertTrue(out, out.contains("<TEXT>Null key in catalog for template No key here.</TEXT>"));
        assertTrue(out, out.contains("<TEXT>File " + files.elementAt(4) + " is not a valid EventCatalog</TEXT>"));
        // Errors are summed over all files: one each for the first four files and three in the
        // mixed file give 7.
        assertTrue(out, out.contains("<TEXT>7 errors occurred during loading.</TEXT>"));
        assertEquals("Toujours chargé.", EventCatalog.get("GOOD_ONE", "fr").getMessageText());
    }
}
