package com.selvivo.event.swi.eventgeneric;

/**
 * All constants defined in this file are in the same case as
 * the XML tags that will be output by the formatters.
 * 
 */

public interface EventTagConstants {

  // Generic Tags
  public static final String EVENT_TAG_STYLE_XML = "XML";
  /**
   * The three style values are XML, PREFIX and NONE. Callers pass them as the tagStyle argument of
   * eventFormat.
   */
  public static final String EVENT_TAG_STYLE_PREFIX = "PREFIX";
  public static final String EVENT_TAG_STYLE_NONE = "NONE";

  // Tags for the instance format
  public static final String EVENT_TAG = "EVENT";
  public static final String EVENT_TAG_KEY = "KEY";
  public static final String EVENT_TAG_TEXT = "TEXT";
  public static final String EVENT_TAG_CAT = "CAT";
  public static final String EVENT_TAG_SUBCAT = "SUBCAT";
  public static final String EVENT_TAG_SEV = "SEV";
  public static final String EVENT_TAG_NUMID = "NUMID";
  public static final String EVENT_TAG_TYPE = "TYPE";

  // Catalog tags
  public static final String EVENT_TAG_LANG = "LANG";

  // Time tags
  public static final String EVENT_TAG_TIME = "TIME";
  public static final String EVENT_TAG_MILLIS = "MILLIS";

  // Parameter tags
  public static final String EVENT_TAG_PARM = "PARM";

  // Inbuilt Event context tags
  public static final String EVENT_TAG_ENVID = "ENVID";
  /**
   * SampleEventContext writes these names into its output, so renaming one changes the emitted
   * tags.
   */
  public static final String EVENT_TAG_DOCID = "DOCID";
  public static final String EVENT_TAG_DOCTYPE = "DOCTYPE";
  public static final String EVENT_TAG_SOURCETP = "SOURCETP";
  public static final String EVENT_TAG_DESTTP = "DESTTP";
  public static final String EVENT_TAG_INITIATOR = "INITIATOR";
  public static final String EVENT_TAG_INITIATORTYPE = "INITIATORTYPE";
  public static final String EVENT_TAG_CORRELATIONID = "CORRELATIONID";

}
