/*
 * Pairs an event key with its EventTemplateBody. getEventTemplateBody never returns null: a
 * missing body is created with initWithErr defaults on first access.
 */
package com.selvivo.event.eventcatalog;

public class EventTemplate {

    // Object Class data members
    private String eventKey = null;
    private EventTemplateBody eventTemplateBody = null;

    public void setEventKey(String newValue){
        this.eventKey = newValue;
    }

    public String getEventKey(){
        return this.eventKey;
    }

    public void setEventTemplateBody(EventTemplateBody newValue){
        this.eventTemplateBody = newValue;
    }

    public EventTemplateBody getEventTemplateBody(){
      if(this.eventTemplateBody==null) {
        this.eventTemplateBody = new EventTemplateBody();
        this.eventTemplateBody.initWithErr();
      }
      return this.eventTemplateBody;
    }

    public void init() {
       this.eventKey = "";
       // The body accessor is used here so a missing body is created first and then reset by init.
       this.getEventTemplateBody().init();
    }
}
