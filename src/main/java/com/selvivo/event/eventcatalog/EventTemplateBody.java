/*
 * The catalog data behind an event key: category, subcategory, numeric id, severity, type, message
 * text and the ordered names of its parameters. EventInstance reads these names to place named
 * parameters. The constructor runs init, so a new body holds "", 0 and severity 0 rather than
 * nulls. initWithErr instead fills the placeholder values used when a template is missing. clone
 * gives the copy its own parameter-name list and severity object.
 */
package com.selvivo.event.eventcatalog;

import com.selvivo.event.swi.eventgeneric.EventTemplateBodyInterface;

import java.util.Enumeration;
import java.util.Vector;

public class EventTemplateBody
       implements      EventTemplateBodyInterface, Cloneable
{

    // Object Class data members
    private String applicationCategory = null;
    private String applicationSubCategory = null;
    private int applicationNumId = 0;
    private EventSeverity severity = null;
    private String type = null;

    // Object Class data members
    private String messageText = null;
    /**
     * Ordered parameter names; a name's index is the slot that EventInstance.addParameter(String,
     * Object) fills.
     */
    private Vector parameterList = null;


    // Constructor
    public EventTemplateBody()
        {
            this.init();
        }


      public void addParameter( String newValue )
      {
        if(this.parameterList==null) this.parameterList = new Vector();
        this.parameterList.addElement(newValue);
      } // end method

    public Vector getParameterListAsVector()
    {
    	if (this.parameterList == null) this.parameterList = new Vector();
        return this.parameterList;
    }

    public void setApplicationCategory(String newValue)
    {
        this.applicationCategory = newValue;
    }

    public String getApplicationCategory()
    {
        return this.applicationCategory;
    }

    public void setType(String newValue)
    {
    	this.type = newValue;
    }

    public void setApplicationNumId(int newValue)
    {
        this.applicationNumId = newValue;
    }

    public int getApplicationNumId()
    {
        return this.applicationNumId;
    }

    public void setSeverity(EventSeverity newValue)
    {
        this.severity = newValue;
    }

    public EventSeverity getSeverity()
    {
        return this.severity;
    }
    public String getType() {
    		return this.type;
    }

    /**
     * Resets every field to a non-null empty value, so getters do not return null after
     * construction.
     */
    public void init() {
        this.applicationCategory = "";
        this.applicationSubCategory = "";
        this.applicationNumId = 0;
        this.severity = new EventSeverity(0) ;
        this.type = "";
        this.messageText = "";
        this.parameterList = new Vector();
    }

      public void setApplicationSubCategory(String newValue)
       {
         this.applicationSubCategory = newValue;
       }

       public String getApplicationSubCategory()
       {
           return this.applicationSubCategory;
       }

       public void setMessageText(String newValue)
       {
           this.messageText = newValue;
       }

       public String getMessageText()
       {
           return this.messageText;
       }

    /**
     * Marks a body that stands in for a missing template: category "NONE", type "NULL" and
     * placeholder message text.
     */
    public void initWithErr() {
        this.applicationCategory = "NONE";
        this.applicationSubCategory = "";
        this.applicationNumId = 0;
        this.severity = new EventSeverity(0) ;
        this.type = "NULL";
        this.messageText = "Language specific text placeholder";
        this.parameterList = new Vector();
    }

    /**
     * The Vector and the EventSeverity are copied, so changing the copy's list or severity leaves
     * the original as it was. The strings are shared, since Strings are immutable. The catch
     * returns null, but it cannot be reached because the class implements Cloneable.
     */
    public Object clone() {
        try {
            EventTemplateBody copy = (EventTemplateBody) super.clone();
            if (this.parameterList != null) copy.parameterList = (Vector) this.parameterList.clone();
            if (this.severity != null) copy.severity = new EventSeverity(this.severity.get());
            return copy;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public Enumeration getParameterList() {
        if(this.parameterList == null) {
            return new Vector().elements();
        } else {
            return this.parameterList.elements();
        }
    }
}
