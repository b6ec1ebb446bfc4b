package com.selvivo.event.criteria;

import com.selvivo.event.swi.eventgeneric.Event;
import com.selvivo.event.swi.eventgeneric.EventSubscriptionCriteria;

import java.util.Enumeration;
import java.util.Vector;

/**
  * This class determines if the event key in an event matches the list
  * of event keys in the class;  if so, the event will be matched.
  * <P>
  *
  */
public class EventKeySubscription implements EventSubscriptionCriteria {
    //============================================
    // MEMBERS
    //============================================
    private Vector eventKeys = null;
    //============================================

    /**
      * eventMatches method compares event keys to the list of event keys in the class.
      *
      * @return True if event key matched, false if it did not.
      */
    public boolean eventMatches(Event evt) {
        // Requires eventKeys to be set; the protected constructor leaves it null. A null event key
        // fails here rather than simply not matching.
        String key = evt.getEventKey();
        String tmpKey = "";
        Enumeration keyNames = eventKeys.elements();
        while(keyNames.hasMoreElements()) {
            tmpKey = (String) keyNames.nextElement();
            // Exact, case-sensitive comparison; the first match ends the scan.
            if (key.equals(tmpKey))
               return true;
        }
        // An empty key list matches no event.
        return false;
    }

    //Constructor that does nothing
    protected EventKeySubscription() {
    }

    /**
     * The vector is kept by reference, so later changes to it change which events match.
     */
    public EventKeySubscription(Vector eventKeys) {
        this.eventKeys = eventKeys;
    }
}
