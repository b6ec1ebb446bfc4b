/*
 * Checks that EventProperties, given several folders, reads event.prop from the one where it
 * exists and passes over a folder that does not exist.
 */
package com.selvivo.event.eventcatalog;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EventPropertiesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void readsEventPropFromTheGivenFolders() throws Exception {
        File dir = tmp.newFolder("conf");
        FileWriter w = new FileWriter(new File(dir, "event.prop"));
        w.write("event.catalog.dir=/opt/catalogs\n");
        w.close();
        // The missing folder is listed first, so the lookup must go on past it.
        EventProperties props = new EventProperties(new String[] {tmp.getRoot().getPath() + "/missing", dir.getPath()});
        assertEquals("/opt/catalogs", props.getProperty("event.catalog.dir"));
    }
}
