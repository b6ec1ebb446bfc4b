/*
 * A single event occurrence built from a catalog template: key, template body (category, severity,
 * type, message text), its own positional parameter values, a context, a language and a timestamp.
 * eventFormat renders all of this through an EventFormatHelper. formatText replaces the +1, +2…
 * placeholders of the message text with the parameter values in order and then XML-escapes the
 * result. Placeholder mismatches are reported as further events sent through EventGenerator.put.
 * The formatError flag limits such reports on one instance, so formatting an instance can have
 * side effects.
 */
package com.selvivo.event.eventcatalog;

import com.selvivo.event.swi.eventgeneric.Event;
import com.selvivo.event.swi.eventgeneric.EventCatalogConstants;
import com.selvivo.event.swi.eventgeneric.EventContext;

import java.text.DateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

public class EventInstance
       implements Event, EventCatalogConstants
{
    // Instance Members
    private EventTemplate   eventTemplate = null;
    /**
     * Holds the values for this event, position i filling placeholder +(i+1). It stays null until
     * the first parameter is set or added.
     */
    private Vector parameterList = null;
    private EventContext eventContext = null;
    /**
     * Set to the creation time by both public constructors; eventFormat renders it in UTC and as
     * epoch milliseconds.
     */
    private Date datetime = null;
    private String language = null;
    /**
     * Once true, formatText stops sending the too-many and not-enough parameter events for this
     * instance.
     */
    private boolean formatError = false;
    
    /**
     * Replaces any existing values with copies of the elements of parms, which must not be null.
     */
    public void setParameterList(Vector parms) {
        parameterList = new Vector();
        
        for(int i = 0; i < parms.size(); i++) {
            this.addParameter(parms.elementAt(i));
        }
    }
    
    /**
     * Never returns null; an absent list yields an empty enumeration.
     */
    public Enumeration getParameterList() {
        if(parameterList == null) {
            return new Vector().elements();
        } else {
            return parameterList.elements();
        }
    }
    
    /**
     * Repairs a partly built instance instead of rejecting it. A missing key becomes "NULL_KEY"
     * and a missing body gets the initWithErr defaults. The result is true in every case.
     */
    public boolean validEvent(){
        if(this.getEventTemplate()==null) this.setEventTemplate(new EventTemplate());
        if(this.getEventTemplate().getEventKey()==null) this.getEventTemplate().setEventKey("NULL_KEY");
        if(this.getEventTemplate().getEventTemplateBody()==null) {
            this.getEventTemplate().setEventTemplateBody( new EventTemplateBody());
            this.getEventTemplate().getEventTemplateBody().initWithErr();
        }
        
        return true;
    }

    /**
     * Fields are appended in a fixed order: time, millis, key, text, category, subcategory,
     * numeric id, severity, type, language, each parameter, then the context's own formatted
     * fields. The helper supplies the start and end strings.
     */
    public String eventFormat( String delimiter, String fieldSeparator,
                               String recordSeparator, String tagStyle) {

        EventTemplateBody etb = this.eventTemplate.getEventTemplateBody();
        EventFormatHelper helper =
                new EventFormatHelper(delimiter,
                                      fieldSeparator,
                                      recordSeparator,
                                      tagStyle);
                                    
        StringBuffer buf = new StringBuffer();
        
        buf.append(helper.startString());
		// The event language is used as a Locale, so the LONG date/time text follows that
		// language.
		Locale locale =	new Locale(language);
        DateFormat df = DateFormat.getDateTimeInstance(DateFormat.LONG,
                                                       DateFormat.LONG, 
                                                       locale);                                            
        
        // The time is always shown in UTC, whatever the JVM default zone.
        TimeZone tz = TimeZone.getTimeZone("UTC");
        df.setTimeZone(tz);
        buf.append( helper.format( EVENT_TAG_TIME, df.format(this.datetime) ) );
        buf.append(helper.format( EVENT_TAG_MILLIS, String.valueOf(this.datetime.getTime())));
        buf.append( helper.format (EVENT_TAG_KEY, this.eventTemplate.getEventKey()));        
        // formatText may put diagnostic events through EventGenerator while this event is being
        // formatted.
        buf.append( helper.format (EVENT_TAG_TEXT, formatText(this.eventTemplate.getEventTemplateBody().getMessageText())));

        buf.append (helper.format(EVENT_TAG_CAT, etb.getApplicationCategory() ));
        buf.append (helper.format(EVENT_TAG_SUBCAT, etb.getApplicationSubCategory()));
        buf.append ( helper.format( EVENT_TAG_NUMID, Integer.toString(etb.getApplicationNumId()) ) );
        buf.append (helper.format(EVENT_TAG_SEV, etb.getSeverity().toString()));
        buf.append (helper.format(EVENT_TAG_TYPE, etb.getType() ));
        buf.append (helper.format(EVENT_TAG_LANG, language) );

        // Every stored parameter is emitted as its own field, with null values written as "NULL",
        // matching formatText.
        if (this.parameterList != null) {
        	for (int i=0; i < this.parameterList.size(); i++) {
        		if (this.parameterList.elementAt(i) != null ) {
        		    buf.append (helper.format(EVENT_TAG_PARM, this.parameterList.elementAt(i).toString()));
        		} else {
            	    buf.append (helper.format(EVENT_TAG_PARM, "NULL"));        		    
        		}

        	}
        }

        // The context formats itself with the same delimiter, separators and tag style, so its
        // fields join this record.
        if (this.eventContext != null) {
            buf.append(this.eventContext.eventFormat(delimiter, fieldSeparator, recordSeparator, tagStyle));
        }

        // With no end string, the buffer is cut by fieldSeparator.length() characters. A null
        // fieldSeparator leaves it as is.
        if( helper.endString().equals( "" ) ) {
            if(fieldSeparator != null) buf.setLength(buf.length() - fieldSeparator.length());
        } else {
            buf.append(helper.endString());
        }
           
        // The record separator comes last, after any end string, so concatenated records stay
        // split.
        if(recordSeparator != null) {
           buf.append(recordSeparator);
        }

        return buf.toString();
        
    }
    
    public String toString() {
       
        // XML tag style, no delimiter or field separator, and a newline after the record.
        return this.eventFormat(null, null,"\n",EVENT_TAG_STYLE_XML);    
        
    }


     private EventInstance()
        {
        }

    /**
     * A null lang becomes the catalog default. If EventCatalog.get yields no body,
     * EventTemplate.getEventTemplateBody later substitutes an initWithErr body.
     */
    public EventInstance(String key, String lang)
    {
        if(lang == null) { 
            this.language = EventCatalog.getEventDefaultLanguage();
        } else {
            this.language = lang;
        }
        
        this.eventTemplate = new EventTemplate();
        this.eventTemplate.setEventKey(key);
        this.eventTemplate.setEventTemplateBody(EventCatalog.get(key, language));

        this.datetime = new Date();
    }


    public boolean isError() {
        // Compares the severity value with ERROR (40), so only that exact level counts, not higher
        // values.
        if (this.getSeverity().get() == EventSeverity.ERROR ) {
            return true;            
        }
        return false;
    }



    /**
     * Uses the given template as is, with the default language, the current time, no context and
     * no parameters.
     */
    public EventInstance(EventTemplate evtTemplate)
    {
        this.eventTemplate = evtTemplate;
        this.language = EventCatalog.getEventDefaultLanguage();
        this.datetime = new Date();
    } // end Constructor


    /** addParameter is used to create a parameter List used to use parameters
      * to complete text
      */
    public void addParameter(int i)
    {
    	// Stored as its decimal string, so addParameter(7) adds "7".
    	if(this.parameterList==null) this.parameterList = new Vector();
        this.parameterList.addElement(Integer.toString(i));
    }
 
    public void addParameter(Object obj)
    {
    	if(this.parameterList==null) this.parameterList = new Vector();
        this.parameterList.addElement(obj);
    }

    /**
     * Places obj at the position that parameterName has in the template body's list of parameter
     * names; a name not in that list changes nothing.
     */
    public void addParameter(String parameterName, Object obj)
    {
    	if(this.parameterList==null) this.parameterList = new Vector();
    	Vector v = this.eventTemplate.getEventTemplateBody().getParameterListAsVector();
        int idx = v.indexOf(parameterName);
    	if (idx > -1) {
    		//This is a named parameter
    		if (idx >= this.parameterList.size()) {
    			// Pads with "" so setElementAt has a slot to fill. For example, with names
    			// ["file","line"] and no values yet, adding "line" gives idx 1 and z = 2. Two ""
    			// entries are added, and the list ends as ["", obj].
    			int z = (idx + 1) - parameterList.size();
    			for(int i=0; i < z; i++) parameterList.addElement("");
    		}
           this.parameterList.setElementAt(obj, idx);
    	}
    } // end addParameter

    public void setDateTime(Date newValue)
    {
        this.datetime = newValue;
    } // end setDateTime


    // Locally defined methods.
    public String getEventKey()
    {
    	return this.eventTemplate.getEventKey();
    } // end method

    public Date getDateTime()
    {
        return this.datetime;
    } // end method

    // Set and get Methods for internally created Vector and String objects.
    public void setLanguage(String newValue)
    {
    	this.language = newValue;
    } // end setLanguage

    public void setEventTemplate(EventTemplate newValue){
    		this.eventTemplate = newValue;
    }

    public EventTemplate getEventTemplate(){
    	return this.eventTemplate;
    }

    public String getLanguage()
    {
        return this.language;
    } // end getLanguage

    public Vector getParameterListAsVector()
    {
    	// Returns the instance's own Vector, not a copy, so callers that modify it change this
    	// event's parameters.
    	if (this.parameterList == null) this.parameterList = new Vector();
        return this.parameterList;
    }

    public String getApplicationCategory()
    {
        return this.eventTemplate.getEventTemplateBody().getApplicationCategory();
    }

    public EventContext getEventContext()
    {
        return this.eventContext;
    } // end getEventContext

    public void setEventContext(EventContext newValue)
    {
        this.eventContext = newValue;
    } // end setEventContext

    public String getType() {
       return this.eventTemplate.getEventTemplateBody().getType();
    }

    public int getApplicationNumId()
    {
        return this.eventTemplate.getEventTemplateBody().getApplicationNumId();
    }

     public EventSeverity getSeverity()
     {
         return this.eventTemplate.getEventTemplateBody().getSeverity();
     }

     public String getApplicationSubCategory()
     {
         return this.eventTemplate.getEventTemplateBody().getApplicationSubCategory();
     }

     public String toDebugString() {
        StringBuffer buf = new StringBuffer(this.toString());
        buf.append("\n" + "Application Category: " + this.getApplicationCategory());
        buf.append("\n" + "Application SubCategory: " + this.getApplicationSubCategory());
        buf.append("\n" + "Application ID: " + this.getApplicationNumId());
        buf.append("\n" + "Severity: " + this.getSeverity());
        buf.append("\n" + "Type: " + this.getType() + "\n");
        return buf.toString();

    }

    /**
     * Replaces, for each parameter i, the first "+(i+1)" that is not followed by another digit.
     * For example, "File +1 has +2 lines" with ["a.txt", 5] becomes "File a.txt has 5 lines". A
     * missing placeholder reports EVENT_LOAD_13_TOOMANYPARAMS and returns the text as far as it
     * got. A leftover "+(n+1)" reports EVENT_LOAD_14_NOTENOUGHPARAMS. Only the path that reaches
     * the end applies XML escaping.
     */
    public String formatText(String str)
    {
        int i = 0;

        String saveString = str;
        
        // For a template of type NULL_EVENT, sends an EVENT_LOAD_17_EVENTNOTINCATALOG event
        // carrying this key and returns the text untouched.
        if(this.eventTemplate.getEventTemplateBody().getType() == NULL_EVENT) {
        	EventConstantConverter eventConstantConverter = 
                    new EventConstantConverter();
        	EventInstance eInst = eventConstantConverter.constToEvent(EVENT_LOAD_17_EVENTNOTINCATALOG);
        	eInst.addParameter(this.eventTemplate.getEventKey());
        	EventGenerator.put(eInst);
        	return str;
        } else {
        	if( this.parameterList!=null ) {
        		for( i=0; i < this.parameterList.size(); i++ ) {
        			// The digit check keeps "+1" from matching inside "+10". In "+10 and +1", the
        			// first hit at index 0 is followed by '0', so the search moves on to the later
        			// "+1".
        			String index = "+" + (i + 1);
        			int n = str.indexOf( index );
        			while( n >= 0 && n + index.length() < str.length() && Character.isDigit( str.charAt( n + index.length() ) ) ) n = str.indexOf( index, n + 1 );
        			StringBuffer stringBuf = new StringBuffer();

        			if( n >= 0 ) {
        				stringBuf = stringBuf.append( str.substring(0,n) );
        				if(this.parameterList.elementAt(i) != null ) {
        					stringBuf = stringBuf.append( this.parameterList.elementAt(i).toString() );
        				}  else { 
        					stringBuf = stringBuf.append( "NULL" );
        				}
        				// saveString always equals str at this point, so this takes the remainder
        				// after the placeholder from the current text.
        				stringBuf = stringBuf.append(saveString.substring((n + index.length()),saveString.length() ));
        				str = stringBuf.toString();
        				saveString = str;
        			} else {
        				if(!formatError) {
        					EventConstantConverter eventConstantConverter = 
        						new EventConstantConverter();
        					EventInstance eInst = eventConstantConverter.constToEvent(EVENT_LOAD_13_TOOMANYPARAMS);
        					eInst.addParameter(this.eventTemplate.getEventKey());
        					EventGenerator.put(eInst);
        					formatError = true;
        				}
        				return str;
        			}

        		} //end For
        	}
        	// After all parameters are used, i equals their count. Any remaining "+(count+1)"
        	// means the text wants more values than were given. With no parameter list, i is 0 and
        	// the check looks for "+1".
        	if(!formatError) {
        		String index = "+" + (i + 1);
        		if( str.indexOf( index ) >= 0 ) {
        			EventConstantConverter eventConstantConverter = 
        				new EventConstantConverter();
        			EventInstance eInst2 = eventConstantConverter.constToEvent(EVENT_LOAD_14_NOTENOUGHPARAMS);
        			eInst2.addParameter(this.eventTemplate.getEventKey());
        			EventGenerator.put(eInst2);
        		}
        		formatError = true;
        	} 
        } 
        // Escaping runs after substitution, so characters such as '<' inside parameter values are
        // escaped too.
        str = SafeString.toXMLString(str);

        return str;
    }

    public String getMessageText()
    {
      return this.eventTemplate.getEventTemplateBody().getMessageText();
    }

  }
