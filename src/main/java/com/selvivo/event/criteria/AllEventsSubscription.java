package com.selvivo.event.criteria;

import com.selvivo.event.swi.eventgeneric.Event;
import com.selvivo.event.swi.eventgeneric.EventSubscriptionCriteria;

/**
  * This class accepts all events (matches all events to the criteria)
  *
  */
public class AllEventsSubscription implements EventSubscriptionCriteria {

    /**
      * This method is called to detect whether or not the event should be accepted or not (by the sink).
      *
      * @param evt Event: Event to match against the criteria.
      * @return boolean: True is the event matches the criteria, false otherwise.
      */
    public boolean eventMatches(Event evt) {
        // Returns true for every event, including null, because the argument is never examined; a
        // sink using this criteria receives everything.
        return true;
    }
}
