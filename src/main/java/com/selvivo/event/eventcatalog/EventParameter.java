/*
 * A plain holder for the type and description strings of one event parameter, both "" after
 * construction.
 */
package com.selvivo.event.eventcatalog;

public class EventParameter
{

    // Object Class data members
    private String type = null;
    private String description = null;


    public void setDescription(String newValue)
    {
        this.description = newValue;
    }

    public String getDescription()
    {
        return this.description;
    }

    public EventParameter() {

        this.type = "";
        this.description = "";

    }


    public void setType(String newValue)
    {
        this.type = newValue;
    }

    public String getType()
    {
        return this.type;
    }
}
