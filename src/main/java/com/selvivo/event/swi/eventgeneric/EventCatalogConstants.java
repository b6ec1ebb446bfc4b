/*
 * Constants for the event catalog: default language, root and directory paths, the catalog's XML
 * root name, and the slash-delimited definitions of the loader's own LOAD events.
 */
package com.selvivo.event.swi.eventgeneric;

import java.io.File;

public interface EventCatalogConstants {

  // default language
  public static final String EVENT_DEFAULT_LANGUAGE = "en";
  public static final String NULL_EVENT = "NULL";

  /**
   * Built with the platform separator, so this is "/tmp/ccs" on Unix-like systems and "\tmp\ccs"
   * on Windows.
   */
  public static final String DEFAULT_ROOT = 
    File.separatorChar + "tmp" + File.separatorChar + "ccs";
  public static final String XML_STR = "xml";
  public static final String EVENTCATALOG_STR = "eventcatalog";
  public static final String EVENTCATALOGXMLROOT = "EVENTCATALOG";

  public static final String DEFAULT_XML_DIR = 
    File.separatorChar + XML_STR;
  /**
   * Joins the two segments, giving "/xml/eventcatalog" on Unix-like systems.
   */
  public static final String DEFAULT_EVENTCATALOG_DIR = 
    DEFAULT_XML_DIR + File.separatorChar + EVENTCATALOG_STR;

  // Category EVT, subcategory LOAD

  public static final String EVENT_LOAD_1_INCORRECTPARAMS = 
    "/EVT_LOAD_1_IncorrectParams/EVT/LOAD/1/40/STATUS/"+
      "EventCatalog constructor called with incorrect parameters.";

  /**
   * Each definition is one string split by slashes: a name, EVT, LOAD, a number matching the
   * constant's suffix, a further number, STATUS, the message text, and then optional labels for
   * the text's +n placeholders.
   */
  public static final String EVENT_LOAD_2_CORRECTCONSTRUCTOR = 
    "/EVT_LOAD_2_CorrectConstructor/EVT/LOAD/2/0/STATUS/"+
      "EventCatalog correct constructor called.";

  /**
   * A single +1 placeholder opens the text, and the one label Error_count follows it.
   */
  public static final String EVENT_LOAD_3_CATALOGLOADERRORS = 
    "/EVT_LOAD_3_CatalogLoadErrors/EVT/LOAD/3/20/STATUS/"+
      "+1 errors occurred during loading./Error_count";

  public static final String EVENT_LOAD_4_LOADFAILURE = 
    "/EVT_LOAD_4_XMLCatalogLoaderFailure/EVT/LOAD/4/40/STATUS/"+
      "Failure to load XML Event Catalog Loader, exception +1./"+
        "Exception error";

  public static final String EVENT_LOAD_5_NOLANGUAGETABLE = 
    "/EVT_LOAD_5_NoLanguageTable/EVT/LOAD/5/40/STATUS/"+
      "No table for language +1./"+
        "Language name";

  public static final String EVENT_LOAD_6_LANGNOTSUPPORTED = 
    "/EVT_LOAD_6_LanguageNotSupported/EVT/LOAD/6/40/STATUS/"+
      "Language +1 not supported./"+
        "Language name";

  public static final String EVENT_LOAD_7_LOADINGEVENTCATALOG = 
    "/EVT_LOAD_7_LoadingEventCatalog/EVT/LOAD/7/40/STATUS/"+
      "Loading EventCatalog from +1./"+
        "EventCatalogName";

  /**
   * The text has four placeholders, so four labels follow in order, each after its own slash.
   */
  public static final String EVENT_LOAD_8_XDKLISTENERERROR = 
    "/EVT_LOAD_8_LoadingEventCatalog/EVT/LOAD/8/30/STATUS/"+
      "XDK Listener error: +1 +2 +3 +4."+
        "/System Id"+
        "/Line number"+
        "/Column number"+
        "/Description";

  public static final String EVENT_LOAD_9_FILENOTFOUND =
    "/EVT_LOAD_9_FileNotFound/EVT/LOAD/9/40/STATUS/"+
      "File not found error: +1."+
        "/Exception"; 

  /**
   * The pieces join into one string ending in "IO Exception: +1/Exception", where the last segment
   * labels +1.
   */
  public static final String EVENT_LOAD_10_IOEXCEPTION =
    "/EVT_LOAD_10_IOException/EVT/LOAD/10/40/STATUS/"+
      "IO Exception: +1"+
        "/Exception";

  public static final String EVENT_LOAD_11_NULLKEYANDTEMPLATE = 
    "/EVT_LOAD_11_NullKeyAndTemplate/EVT/LOAD/11/40/STATUS/"+
      "Problem in catalog - null key and template.";

  public static final String EVENT_LOAD_12_NULLKEY = 
    "/EVT_LOAD_12_NullKey/EVT/LOAD/12/40/STATUS/"+
      "Null key in catalog for template +1."+
        "/template tostring";

  public static final String EVENT_LOAD_13_TOOMANYPARAMS = 
    "/EVT_LOAD_13_TooManyParameters/EVT/LOAD/13/20/STATUS/"+
      "Too many parameters entered in creation of event +1"+
        "/eventkey";

  public static final String EVENT_LOAD_14_NOTENOUGHPARAMS = 
    "/EVT_LOAD_14_NotEnoughParams/EVT/LOAD/14/20/STATUS/"+
      "Not enought parameters entered in creation of event +1"+
        "/eventkey";

  public static final String EVENT_LOAD_15_NULLCATALOGLOADER = 
    "/EVT_LOAD_15_NullCatalogLoader/EVT/LOAD/15/40/STATUS/"+
      "No EventCatalogLoader specified.";

  public static final String EVENT_LOAD_16_NULLCATALOGLISTLOADER = 
    "/EVT_LOAD_16_NullCatalogListLoader/EVT/LOAD/16/40/STATUS/"+
      "No EventCatalogListLoader specified.";

  /**
   * The text has a +1 placeholder, but the string ends at the message with no label segment after
   * it.
   */
  public static final String EVENT_LOAD_17_EVENTNOTINCATALOG =
    "/EVT_LOAD_17_EventNotInCatalog/EVT/LOAD/17/40/STATUS/"+
      "Unable to find event +1 in catalog.";

  public static final String EVENT_LOAD_18_INVALIDEVENTCATALOG =
    "/EVT_LOAD_18_InvalidEventCatalog/EVT/LOAD/18/40/STATUS/"+
      "File +1 is not a valid EventCatalog";

}
