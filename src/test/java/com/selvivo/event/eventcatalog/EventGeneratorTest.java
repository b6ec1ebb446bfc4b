/*
 * Checks that EventGenerator hands events to the registered delegator, which writes them as XML to
 * a log file, and that faults found while putting them (an unknown key, too many or too few
 * parameters) are raised as more events in the same log. A fresh delegator on a new file is
 * registered before each test, so logged() only reads that test's output.
 */
package com.selvivo.event.eventcatalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EventGeneratorTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File log;

    @Before
    public void registerFileDelegator() throws Exception {
        log = tmp.newFile("events.log");
        EventCatalogServices.registerDefaultDelegator(new StandaloneEventDelegator(log.getPath()));
    }

    private String logged() throws Exception {
        return new String(Files.readAllBytes(log.toPath()), "UTF-8");
    }

    private EventInstance diskFull() {
        // The text has two placeholders, +1 and +2, against which the parameter count is checked.
        return new EventConstantConverter().constToEvent("/DISK_FULL/SYS/DISK/3/40/STATUS/Disk +1 is full on +2.");
    }

    @Test
    public void putWritesTheEventAndNotInCatalogForAMissingKey() throws Exception {
        EventInstance known = diskFull();
        known.addParameter("sda");
        known.addParameter("host1");
        EventGenerator.put(known);
        EventGenerator.put("NO_SUCH_EVENT", null, "en", "x");

        String out = logged();
        assertTrue(out, out.contains("<KEY>DISK_FULL</KEY><TEXT>Disk sda is full on host1.</TEXT>"));
        assertTrue(out, out.contains("<KEY>NO_SUCH_EVENT</KEY><TEXT>Catalog message text not available</TEXT>"));
        assertTrue(out, out.contains("<TEXT>Unable to find event NO_SUCH_EVENT in catalog.</TEXT>"));
        // Splitting with limit -1 keeps trailing pieces, so the piece count minus one is the
        // number of occurrences: exactly one not-in-catalog event.
        assertEquals(1, out.split("EVT_LOAD_17_EventNotInCatalog", -1).length - 1);
    }

    @Test
    public void tooManyAndNotEnoughParametersRaiseTheirEvents() throws Exception {
        EventInstance tooMany = diskFull();
        tooMany.addParameter("sda");
        tooMany.addParameter("host1");
        tooMany.addParameter("extra");
        // Three parameters for two placeholders raise EVT_LOAD_13 only.
        EventGenerator.put(tooMany);
        String out = logged();
        assertTrue(out, out.contains("<KEY>EVT_LOAD_13_TooManyParameters</KEY><TEXT>Too many parameters entered in creation of event DISK_FULL</TEXT>"));
        assertFalse(out, out.contains("EVT_LOAD_14"));

        EventInstance notEnough = diskFull();
        notEnough.addParameter("sda");
        // With one parameter, +2 stays in the text unreplaced and EVT_LOAD_14 is raised; the log
        // still holds the earlier output, hence contains checks.
        EventGenerator.put(notEnough);
        out = logged();
        assertTrue(out, out.contains("<TEXT>Disk sda is full on +2.</TEXT>"));
        assertTrue(out, out.contains("<KEY>EVT_LOAD_14_NotEnoughParams</KEY>"));
    }

    @Test(expected = IllegalStateException.class)
    public void createWithNullKeyBreaksTheContract() {
        // A null key fails Contract.require, which throws IllegalStateException.
        EventGenerator.create(null, null, "en");
    }

    @Test
    public void initOfAFreshTemplateEmptiesKeyAndBody() {
        // init leaves key and type as empty strings rather than null.
        EventTemplate template = new EventTemplate();
        template.init();
        assertEquals("", template.getEventKey());
        assertEquals("", template.getEventTemplateBody().getType());
    }
}
