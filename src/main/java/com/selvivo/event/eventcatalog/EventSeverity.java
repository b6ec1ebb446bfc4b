/*
 * An integer event severity with five named levels (0, 10, 20, 30, 40). It can be set from an int
 * or from a decimal string. isValid accepts only those five values, for example 15 returns false,
 * and toString gives the bare number.
 */
package com.selvivo.event.eventcatalog;

public class EventSeverity
{

  public static final int   SUCCESS = 0;
  public static final int   INFORMATIONAL = 10;
  public static final int   WARNING = 20;

  public static final int   DIAGNOSTIC = 30;
  public static final int   ERROR = 40;

  private int severity = 0;


  // Constructors --------------
  public EventSeverity() {
  }

  public EventSeverity(int sev) {
     this.severity = sev;
  }
  public EventSeverity(String sev) {
     this.set(sev);
  }

  // Utilities -----------------
  public void set(int sev) {
    this.severity = sev;
  }

  public void set(String sev) {
      // Integer.parseInt throws NumberFormatException for text such as "high", so only decimal
      // strings are accepted.
      this.set(Integer.parseInt( sev ));
  }

  public int get() {
      return this.severity;
  }

  public boolean isValid() {

      boolean retVal = false;
      if((this.severity==SUCCESS)||(this.severity==INFORMATIONAL)||
         (this.severity==WARNING)||(this.severity==DIAGNOSTIC)||
         (this.severity==ERROR) ) {
          retVal = true;
      }
      return retVal;
  }


  public String toString() {
      return Integer.toString(this.severity );
  }


}
