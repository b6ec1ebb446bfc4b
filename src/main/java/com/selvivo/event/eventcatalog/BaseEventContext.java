package com.selvivo.event.eventcatalog;

import com.selvivo.event.swi.eventgeneric.EventContext;

/**
* This class is used to supply information
* about where the event came from.
* <P>
* An initiator is a string identifying the person, program, etc. that
* initiated the event.
* <P>
* An initiator type can be one of "Person", "Service", "Function", "FAA", etc.
* <P>
*
* @see EventContext
*/

public class BaseEventContext extends Object implements EventContext {
    private String initiator = null;
    private String initiatorType = null;
    
    public BaseEventContext() {
    }
    
    /**
     * A null name leaves the initiator unset, so eventFormat omits it.
     */
    public BaseEventContext(String initiatorName) {
        if (initiatorName != null)
            this.initiator = initiatorName;
    }
    
    /**
     * Unlike the constructors, this stores null, which clears the initiator and drops it from
     * eventFormat output.
     */
    public void setInitiator(String initiatorName) {
        this.initiator = initiatorName;
    }
    public String getInitiator() {
        return this.initiator;
    }
    
    public BaseEventContext(String initiatorName, String typeName) {
        if (initiatorName != null)
            this.initiator = initiatorName;
        
        if (typeName != null)
            this.initiatorType = typeName;
    }
    
    public void setInitiatorType(String typeName) {
        this.initiatorType = typeName;
    }
    
    public String getInitiatorType() {
        return this.initiatorType;
    }
    
    /**
     * Unset fields are omitted, and the initiator always comes before the type. With neither set
     * the result is "".
     */
    public String eventFormat(String delimiter, String fieldSeparator, String recordSeparator, String tagStyle) {
    
        String buf = "";
        EventFormatHelper helper = new EventFormatHelper(delimiter, fieldSeparator, recordSeparator, tagStyle);
        
        if (initiator != null) {
            buf = buf + helper.format(EVENT_TAG_INITIATOR, initiator);
        }
        
        if (initiatorType != null) {
            buf = buf + helper.format(EVENT_TAG_INITIATORTYPE, initiatorType);
        }
        
        return buf;
    }
}
