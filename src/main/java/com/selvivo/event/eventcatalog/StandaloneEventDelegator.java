/*
 * Writes each delegated event as one formatted line, to the writer opened by initLogFile or, when
 * no writer exists, to standard error. Every constructor calls initFormat first, so format is set
 * before delegateEvent runs. A null options argument falls back to a new EventFormatOptions filled
 * with default values.
 */
package com.selvivo.event.eventcatalog;

import com.selvivo.event.swi.eventgeneric.Event;
import com.selvivo.event.swi.eventgeneric.EventDelegator;
import com.selvivo.event.swi.eventgeneric.EventTagConstants;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class StandaloneEventDelegator
  implements EventDelegator, EventTagConstants {
  private String logFile = null;
  private PrintWriter writer = null;
  private EventFormatOptions format = null;

  public void delegateEvent(Event event) {
    if (writer != null) {
      writer.println(
        event.eventFormat(
          format.getDelimiter(),
          format.getFieldSeparator(),
          format.getRowSeparator(),
          format.getTagStyle()
        )
      );
      writer.flush();
    }
    else {
      System.err.println(
        event.eventFormat(
          format.getDelimiter(),
          format.getFieldSeparator(),
          format.getRowSeparator(),
          format.getTagStyle()
        )
      );
    }
  }

  public void initFormat(EventFormatOptions ef) {
    if (ef != null) {
      format = ef;
    }
    else {
      format = new EventFormatOptions();
      format.setDefaultValues();
    }
  }

  public StandaloneEventDelegator() { 
    initFormat(null);
  }

  public StandaloneEventDelegator(EventFormatOptions ef) {
    initFormat(ef);
  }
  public StandaloneEventDelegator(String outputFile) {
    initFormat(null);
    initLogFile(outputFile);
  }
  public StandaloneEventDelegator(String outputFile, EventFormatOptions ef) {
    initFormat(ef);
    initLogFile(outputFile);
  }
  public void initLogFile(String outputFile) {
    try {
      if (null != outputFile) {
        // Closes the previous writer before opening a new one; a non-null logFile marks that a
        // file writer was opened. A null outputFile changes nothing.
        if (logFile != null) writer.close();
        logFile = outputFile;
        writer = new PrintWriter(new FileWriter(outputFile), true);
      }
    }
    catch (IOException e) {
      e.printStackTrace();
      System.err.println("Encountered error writing to output file.");
      System.err.println("Writing to screen indtead.\n");
      logFile = null;
      writer = new PrintWriter(System.out, true);
    }
  }
}
