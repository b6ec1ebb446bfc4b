package com.selvivo.event.eventcatalog;

import com.selvivo.util.debug.Debug;

import java.io.File;

/**
  *<p>
  * A simple File Access wrapper for the Event system.
  *
  */


public class FileDirectory
{

    private final File eventCatDir;

// Construction
    public FileDirectory(String rootDir)
        {
            super();
            // A missing directory is only logged. The object is still built and getList then
            // returns null.
            this.eventCatDir = new File(rootDir);
            try
            {
                if (!this.eventCatDir.isDirectory())
                {
                    Debug.log.debug("Directory " + this.eventCatDir.toString() + " not found");
                }
            }
            catch (Exception ex)
            {
              Debug.log.error(ex);
            }
        }

    public String[] getList()
     {
         // File.list returns null when the path is not a directory or on an I/O error, so callers
         // must handle null.
         return this.eventCatDir.list();
     } // end method

} // End of class
