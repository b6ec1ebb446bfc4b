package com.selvivo.event.eventcatalog;

import com.selvivo.event.swi.eventgeneric.EventTagConstants;

/**
 * This class contains formatting options for events, faults, and traces.
 * The format options consist of a delimiter, field separator, a row separator, and a tag style.
 * <P>
 * The field separator separates fields.
 * The row separator separates a set of fields, and indicates when a row (event, trace, or fault) ends and the next begins.
 * <P>
 * The tag style determines what type of formatting to use.
 * The tag style can be one of the following: XML, PREFIX, or NONE.
 * <P>
 * XML uses the traditional tag-value format.
 * PREFIX places a name before the value.
 * NONE does not place a prefix on the field, only the value is output.
 * <P>
 *
 */
public class EventFormatOptions implements EventTagConstants {
    //=====================================
    // MEMBERS
    //=====================================
    private String delimiter = null;
    private String fieldSeparator = null;
    private String rowSeparator = null;
    private String tagStyle = null;
    //=====================================        

    /**
     * Instantiates and initializes an EventFormatOptions instance.
     * Null values leave the corresponding option unset.
     */
    public EventFormatOptions(String delimiterValue, String fieldSeparatorValue, String rowSeparatorValue, String tagStyleValue) {
        // Unlike the no-argument constructor, no defaults are applied here. A null argument leaves
        // that option null, including a null tag style, which EventFormatHelper turns into NONE.
        super();

        if (delimiterValue != null) {
            this.delimiter = delimiterValue;
        }

        if (fieldSeparatorValue != null) {
            this.fieldSeparator = fieldSeparatorValue;
        }

        if (rowSeparatorValue != null) {
            this.rowSeparator = rowSeparatorValue;
        }

        if (tagStyleValue != null) {
            this.tagStyle = tagStyleValue;
        }
    }

    /**
     * Starts from the XML style and newline row separator set by setDefaultValues.
     */
    public EventFormatOptions() {
        super();
        this.setDefaultValues();
    }

    /**
     * This method sets the default values for EventFormatOptions.
     * The default settings are: no delimiter, no field separator, "\n" as row separator and "XML" tag style.
     *
     */
    public void setDefaultValues() {
        // Calling this later also discards any options set through the setters.
        this.delimiter = null;
        this.fieldSeparator = null;
        this.rowSeparator = "\n";
        this.tagStyle = EVENT_TAG_STYLE_XML;
    }

    /**
     * This method sets the tagStyle for EventFormatOptions.
     *
     * @param newValue: The value assigned to tagStyle.
     */
    public void setTagStyle(String newValue) {
        // Not validated; null or any string is stored. EventFormatHelper treats null as NONE and
        // any value other than XML or PREFIX as untagged.
        this.tagStyle = newValue;
    }

    /**
     * This method queries the value associated with the tagStyle option.
     *
     * @return The value associated with tagStyle option.
     */
    public String getTagStyle() {
        return this.tagStyle;
    }

    /**
     * This method sets the delimiter for EventFormatOptions.
     *
     * @param newValue: The value assigned to delimiter.
     */
    public void setDelimiter(String newValue) {
        // Null means no delimiter is written around values.
        this.delimiter = newValue;
    }

    /**
     * This method queries the value associated with the delimiter option.
     *
     * @return The value associated with delimiter option.
     */
    public String getDelimiter() {
        return this.delimiter;
    }

    /**
     * This method sets the fieldSeparator for EventFormatOptions.
     *
     * @param newValue: The value assigned to fieldSeparator.
     */
    public void setFieldSeparator(String newValue) {
        // Null means nothing is written after each field.
        this.fieldSeparator = newValue;
    }

    /**
     * This method queries the value associated with the fieldSeparator option.
     *
     * @return The value associated with fieldSeparator option.
     */
    public String getFieldSeparator() {
        return this.fieldSeparator;
    }

    /**
     * This method sets the rowSeparator for EventFormatOptions.
     *
     * @param newValue: The value assigned to rowSeparator option.
     */
    public void setRowSeparator(String newValue) {
        // Null means rows are not separated.
        this.rowSeparator = newValue;
    }

    /**
     * This method queries the value associated with the rowSeparator option.
     *
     * @return The value associated with rowSeparator option.
     */
    public String getRowSeparator() {
        return this.rowSeparator;
    }
}
