/*
 * Holds document details for an event (id, type, source and destination TP) plus an initiator name
 * kept in the base class, and renders whichever of them are set as tagged text. The constructor
 * and setSampleEventContext overwrite only fields whose argument is non-null, while the single
 * setters assign whatever they are given. eventFormat then emits one formatted entry per non-null
 * field.
 */
package com.selvivo.event.eventcatalog;

import com.selvivo.event.swi.eventgeneric.EventContext;
import com.selvivo.util.identity.Uuid;

public class SampleEventContext extends BaseEventContext implements EventContext {
  private Uuid documentId = null;
  private String documentType = null;
  private String sourceTP = null;
  private String destinationTP = null;

  public void setDocumentType(String newValue) { documentType = newValue; }
  public void setDestinationTP(String newValue) { destinationTP = newValue; }
  /**
   * Builds the text in a fixed order: initiator, DOCID, DOCTYPE, SOURCETP, DESTTP. Each non-null
   * value becomes one helper-formatted entry and each null one is skipped, so with nothing set the
   * result is an empty string.
   */
  public String eventFormat(
    String delimiter, String fieldSeparator, String recordSeparator,
    String tagStyle) {

    EventFormatHelper helper = new EventFormatHelper(delimiter, fieldSeparator, recordSeparator, tagStyle);
    StringBuffer buf = new StringBuffer();
    if (super.getInitiator() != null) {
      buf.append(helper.format(EVENT_TAG_INITIATOR, super.getInitiator()));
    }
    if (documentId != null) {
      buf.append(helper.format(EVENT_TAG_DOCID, documentId.toString()));
    }
    if (documentType != null) {
      buf.append(helper.format(EVENT_TAG_DOCTYPE, documentType));
    }
    if (sourceTP != null) {
      buf.append(helper.format(EVENT_TAG_SOURCETP, sourceTP));
    }
    if (destinationTP != null) {
      buf.append(helper.format(EVENT_TAG_DESTTP, destinationTP));
    }
    return buf.toString();
  }
  public SampleEventContext(
    Uuid docId, 
    String docType,
    String srcTP,
    String dstTP,
    String svcName) {
    setSampleEventContext(docId, docType, srcTP, dstTP, svcName);
  }
  public void setInitiator(String name) { super.setInitiator(name); }
  public String getInitiator() { return super.getInitiator(); }
  public void setDocumentId(Uuid newValue) { documentId = newValue; }
  public void setSourceTP(String newValue) { sourceTP = newValue; }
  /**
   * Works as a partial update: a null argument leaves the matching field as it was, so this cannot
   * clear a value, but the single setters can. A non-null svcName goes to the base-class
   * initiator.
   */
  public void setSampleEventContext(
    Uuid docId, 
    String docType,
    String srcTP,
    String dstTP, 
    String svcName) {
    if (docId != null) {
      documentId = docId;
    }
    if (docType != null) {
      documentType = docType;
    }
    if (srcTP != null) {
      sourceTP = srcTP;
    }
    if (dstTP != null) {
      destinationTP = dstTP;
    }
    if (svcName != null){
      super.setInitiator(svcName);
    }
 }
}
