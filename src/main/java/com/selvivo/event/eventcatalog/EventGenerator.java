/*
 * A static facade that builds EventInstance objects and, for the put overloads, hands them to an
 * EventDelegator. Every put and create overload funnels into createEvent. The fixed-arity
 * overloads first pack their arguments into a Vector. createEvent substitutes a BaseEventContext
 * for a null context and the catalog default language for a missing or unsupported one. It then
 * builds the instance through getEventInstance and copies the parameters into it.
 * put(EventInstance) then runs validEvent and passes the instance to delegateEvent, which uses the
 * default delegator or falls back to a StandaloneEventDelegator; create returns the instance
 * without delegating.
 */
package com.selvivo.event.eventcatalog;

import com.selvivo.event.swi.eventgeneric.EventCatalogConstants;
import com.selvivo.event.swi.eventgeneric.EventContext;
import com.selvivo.event.swi.eventgeneric.EventDelegator;
import com.selvivo.util.contract.Contract;

import java.util.Vector;

/**
  * Events are the information transmitted between the generator and
  * the event delegator.  Each event instance (an object of the class that
  * implements the Event interface) is created by using this EventGenerator's
  * put or create methods.  The put method will both create the event instance and
  * transmit the event instance to the event delegator using the delegateEvent method.
  * Similarly, the create method creates an Event instance and returns that event instance.
  *
  * <b>Example of using put to generate an event:</b><br>
  * EventGenerator.put(key, curContext, curLang, curParmVector);
  *
  * <b>Example of using create to generate an event:</b><br>
  * <code>
  * Event myEvent = EventGenerator.create(key, context, lang, parm);<br>
  * </code>
  *
  *
  */

public class EventGenerator
       implements EventCatalogConstants
{

    // Static members.


    public static EventInstance newLanguage(EventInstance instance,
                                            String lang
                                           )
    {
    	// Rebuilds the event under another language, keeping its key, context and parameters.
    	// getParameterListAsVector never returns null, so the new instance always receives a
    	// parameter list, possibly an empty one. setParameterList copies the elements into a fresh
    	// Vector, so the two instances do not share their lists.
    	return create(instance.getEventKey(),
    			       instance.getEventContext(),
    			       lang,
    			       instance.getParameterListAsVector());
    }

    /**
     * Delivers an already built instance and returns that same object, so callers can chain or
     * inspect it after delegation.
     */
    public static EventInstance put(EventInstance instance
                                   )
    {
        // validEvent fills in a missing template, key or body and returns true in every case, so
        // each instance passed here is delegated.
        if(instance.validEvent()) {
            EventGenerator.delegateEvent(instance);
        }
        return instance;
    }

    /**
     * The general put form: build through createEvent, then deliver through put(EventInstance).
     * The other put overloads all end here.
     */
    public static EventInstance put(String eventKey,
                                    EventContext eventContext,
                                    String language,
                                    Vector parmList
                                   )
    {
        EventInstance instance = EventGenerator.createEvent(eventKey,
                                                eventContext,
                                                language,
                                                parmList);
        return put(instance);
    }

    public static EventInstance put(String eventKey,
                                   EventContext eventContext,
                                   String language
                                  )
    {
        // A null list leaves the instance's parameter list null, because createEvent only sets
        // parameters when a list is given.
        return put(eventKey, eventContext, language, null);
    }

    public static EventInstance put(String eventKey,
                                   EventContext eventContext,
                                   String language,
                                   Object parm1
                                  )
    {
        // A null parm1 is still stored as an element, so it occupies position +1 and is rendered
        // as "NULL" by EventInstance.
        Vector parmVector = new Vector();
        parmVector.addElement(parm1);
        return put(eventKey, eventContext, language, parmVector);
    }

    public static EventInstance put(String eventKey,
                                    EventContext eventContext,
                                    String language,
                                    Object parm1,
                                    Object parm2
                                    )
    {
        Vector parmVector = new Vector();
        parmVector.addElement(parm1);
        parmVector.addElement(parm2);
        return put(eventKey, eventContext, language, parmVector);
    }

    public static EventInstance put(String eventKey,
                                    EventContext eventContext,
                                    String language,
                                    Object parm1,
                                    Object parm2,
                                    Object parm3
                                   )
    {
        Vector parmVector = new Vector();
        parmVector.addElement(parm1);
        parmVector.addElement(parm2);
        parmVector.addElement(parm3);
        return put(eventKey, eventContext, language, parmVector);
    }

    public static EventInstance put(String eventKey,
                                   EventContext eventContext,
                                   String language,
                                   Object parm1,
                                   Object parm2,
                                   Object parm3,
                                   Object parm4
                                  )
    {

        Vector parmVector = new Vector();
        parmVector.addElement(parm1);
        parmVector.addElement(parm2);
        parmVector.addElement(parm3);
        parmVector.addElement(parm4);
        return put(eventKey, eventContext, language, parmVector);
    }

    /**
     * Five positional parameters is the largest fixed-arity form; more parameters must go through
     * the Vector overload.
     */
    public static EventInstance put(String eventKey,
                                    EventContext eventContext,
                                    String language,
                                    Object parm1,
                                    Object parm2,
                                    Object parm3,
                                    Object parm4,
                                    Object parm5
                                   )
    {
        Vector parmVector = new Vector();
        parmVector.addElement(parm1);
        parmVector.addElement(parm2);
        parmVector.addElement(parm3);
        parmVector.addElement(parm4);
        parmVector.addElement(parm5);
        return put(eventKey, eventContext, language, parmVector);
    }

    /**
     * Same construction path as put, but without validEvent or delegation, so nothing is sent to
     * any delegator.
     */
    public static EventInstance create(String eventKey,
                                    EventContext eventContext,
                                    String language,
                                    Vector parmList
                                   )
    {
        return createEvent(eventKey,
                           eventContext,
                           language,
                           parmList);
    }

    public static EventInstance create(String eventKey,
                                   EventContext eventContext,
                                   String language
                                 )
    {
        // Passes a null list so the event carries no parameter list at all, rather than an empty
        // one.
        return create(eventKey, eventContext, language, null);
    }

    public static EventInstance create(String eventKey,
                                    EventContext eventContext,
                                    String language,
                                    Object parm1
                                 )
    {
        // Parameter order in the Vector decides which +n placeholder each value fills: parm1 fills
        // +1, parm2 fills +2, and so on.
        Vector parmVector = new Vector();
        parmVector.addElement(parm1);
        return create(eventKey, eventContext, language, parmVector);
    }

    public static EventInstance create(String eventKey,
                                       EventContext eventContext,
                                       String language,
                                       Object parm1,
                                       Object parm2
                                      )
    {
        Vector parmVector = new Vector();
        parmVector.addElement(parm1);
        parmVector.addElement(parm2);
        return create(eventKey, eventContext, language, parmVector);
    }

    public static EventInstance create(String eventKey,
                                    EventContext eventContext,
                                    String language,
                                    Object parm1,
                                    Object parm2,
                                    Object parm3
                                  )
    {
        Vector parmVector = new Vector();
        parmVector.addElement(parm1);
        parmVector.addElement(parm2);
        parmVector.addElement(parm3);
        return create(eventKey, eventContext, language, parmVector);
    }

    public static EventInstance create(String eventKey,
                                       EventContext eventContext,
                                       String language,
                                       Object parm1,
                                       Object parm2,
                                       Object parm3,
                                       Object parm4
                                      )
    {
        Vector parmVector = new Vector();
        parmVector.addElement(parm1);
        parmVector.addElement(parm2);
        parmVector.addElement(parm3);
        parmVector.addElement(parm4);
        return create(eventKey, eventContext, language, parmVector);
    }

    public static EventInstance create(String eventKey,
                                       EventContext eventContext,
                                       String language,
                                       Object parm1,
                                       Object parm2,
                                       Object parm3,
                                       Object parm4,
                                       Object parm5
                                      )
    {
        Vector parmVector = new Vector();
        parmVector.addElement(parm1);
        parmVector.addElement(parm2);
        parmVector.addElement(parm3);
        parmVector.addElement(parm4);
        parmVector.addElement(parm5);
        return create(eventKey, eventContext, language, parmVector);
    }


    // Private Methods

    private static EventInstance createEvent(String eventKey,
                                      EventContext eventContext,
                                      String language,
                                      Vector parmList
                                     )
    {
        // The key is the one required input; context and language have fallbacks below, the key
        // does not.
        Contract.require(eventKey != null);

        EventInstance instance = null;

        // Replaced here so every created instance carries a non-null context that eventFormat can
        // append.
        if (eventContext == null) {
            eventContext = new BaseEventContext();
        }

        // The fallback covers null, "" and any code the catalog rejects. For example, "xx" when it
        // is not supported becomes EventCatalog.getEventDefaultLanguage().
        if (language == null || language.equals("") || ! EventCatalog.languageSupported(language)) {
            language = EventCatalog.getEventDefaultLanguage();
        }

        instance = EventGenerator.getEventInstance(eventKey, eventContext, language);

        // setParameterList copies the caller's Vector element by element, so the caller's Vector
        // can change later without altering the event.
        if (instance != null && parmList != null) {
            instance.setParameterList(parmList);
        }

        return instance;
    }

    private static int delegateEvent(EventInstance theEvent)
     {
         // When no default delegator is configured, a new StandaloneEventDelegator is made for
         // this one call, so events are still dispatched.
         EventDelegator evtDelegator = EventCatalogServices.getDefaultDelegator();

         if (evtDelegator == null) {
             evtDelegator = new StandaloneEventDelegator();
         }

         evtDelegator.delegateEvent(theEvent);
         // Returns 0 in every case; put ignores the value.
         return 0;
     }

    private static EventInstance getEventInstance(String eventKey,
                                                  EventContext eventContext,
                                                  String language
                                                 )
    {
        // The constructor looks up the template body for this key and language, and stamps the
        // event with the current time.
        EventInstance instance = new EventInstance(eventKey, language);
        instance.setEventContext(eventContext);
        return instance;
    }
} //end EventGenerator
