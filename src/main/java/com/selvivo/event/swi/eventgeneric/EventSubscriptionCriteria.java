/*
 * Predicate that returns true when the given event matches.
 */
package com.selvivo.event.swi.eventgeneric;

public interface EventSubscriptionCriteria {
    public boolean eventMatches( Event event );
}
