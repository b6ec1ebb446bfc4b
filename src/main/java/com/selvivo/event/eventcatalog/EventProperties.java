package com.selvivo.event.eventcatalog;

import com.selvivo.util.debug.Debug;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

/**
 * Loads event.prop from the current directory, then the user's home directory. Keys in later files
 * override earlier ones.
 */
public class EventProperties extends Properties
{

  private static final String
        FILE_NAME = "event.prop";

    public EventProperties() {
      super();
      this.loadPath(PATH);
    }


    /**
     * The default paths load first, so the given paths override them.
     */
    public EventProperties(String[] path) {
      this.loadPath(PATH);
      this.loadPath(path);
    }


    private void loadPath(String[] path) {

      for(int i=0; i<path.length; i++) {

        BufferedInputStream bfis = null;
        // '/' is converted to the platform separator, so paths may be written with forward
        // slashes.
        String fixed_path =
          path[i].replace('/',java.io.File.separatorChar);
        File file =
          new File(fixed_path +
            java.io.File.separatorChar + FILE_NAME);

        // A missing or unreadable file is skipped without notice, and the remaining paths still
        // load.
        try {

          bfis = new BufferedInputStream(new FileInputStream(file));
          this.load(bfis);

        }
        catch (FileNotFoundException fnfex) {
          //If the file is not found, we ignore it
        }
        catch (IOException ioex) {
          //loading failed, maybe file has the wrong format
          //or a serious problem with the file system appeared
        }
        finally {
          try {
            bfis.close();
          }
          catch(Exception ioex) {
          //If the stream can't be closed, there is nothing we can do
          }
        }
      }

      if(this.isEmpty()) {
          Debug.log.debug("Warning: No event properties loaded!");
      }
    }


    private static final String[] PATH =
      {".",
      System.getProperty("user.home")
      };
}
