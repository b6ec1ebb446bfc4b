package com.selvivo.event.eventcatalog;

import com.selvivo.event.swi.eventgeneric.EventCatalogConstants;
import com.selvivo.event.swi.eventgeneric.EventCatalogListLoader;
import com.selvivo.util.debug.Debug;

import java.io.File;
import java.util.Vector;

/**
 * This class loads the catalog list.
 *
 *
 * This is the default class for the <code>EventCatalogListLoader</code> interface
 * to read a list of event catalogs from the file system and store
 * the contents in the list.
 *
 * @see EventCatalogListLoader
 */


public class DefaultEventCatalogListLoader implements EventCatalogListLoader, EventCatalogConstants {
    //==============================
    // MEMBERS
    //==============================
    private String m_rootPath = null;
    //==============================

    /**
     * This method loads the catalog list.
     *
     * @param catalogList Vector: Event Catalogs are loaded in this vector.
     */
    public void loadEventCatalogList(Vector catalogList) {
        FileDirectory fd = new FileDirectory(m_rootPath);
        String[] fileList = fd.getList();
        // A null listing leaves catalogList unchanged.
        if (fileList == null) {
            return ;
        } else {
            for (int i = 0; i < fileList.length; i++) {
                // The entry is the root path and file name joined with no separator added, so the
                // root must end with a separator.
                catalogList.addElement(m_rootPath + fileList[i]);
                Debug.log.debug(m_rootPath + fileList[i]);
            }
        }
    }

    /**
     * Constructor for the DefaultEventCatalogListLoader.
     *
     */
    public DefaultEventCatalogListLoader() {
        // The trailing separator is appended here to make the joined entries valid paths.
        m_rootPath = DEFAULT_ROOT + DEFAULT_EVENTCATALOG_DIR + File.separatorChar;
    }

    /**
     * Constructor that includes the root of the catalog.
     *
     */
    public DefaultEventCatalogListLoader(String eventCatalogRootPath) {
        // Used exactly as given; it must already end with a separator.
        m_rootPath = eventCatalogRootPath;
    }
}
