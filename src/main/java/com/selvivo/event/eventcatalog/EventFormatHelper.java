package com.selvivo.event.eventcatalog;

import com.selvivo.event.swi.eventgeneric.EventTagConstants;

/**
 * This class contains methods to return event tags in either XML or name-value format.
 * <P>
 * The format methods create tags (XML or preceding a value) based on the tag style provided.
 * <P>
 *
 */
public class EventFormatHelper implements EventTagConstants {
   //================================
   // MEMBERS
   //================================
   private String delimiter = null;
   private String fieldSeparator = null;
   private String recordSeparator = null;
   private String tagStyle = null;

   /**
    * This method creates and returns the tag string along with the buffer.
    *
    * @param tag (String): The name of the tag to return.
    * @param buffer (String): The value of the tag.
    * @return Returns a string containing the tag value.
    */
   public String format(String tag, String buffer) {
      // Output order is opening tag or "tag=", delimiter, value, delimiter, closing tag, then
      // field separator. With XML style, delimiter ' and separator ",", tag T and value v give
      // <T>'v'</T>,
      StringBuffer buf = new StringBuffer();

      // A style other than XML or PREFIX writes no tag, only the delimited value.
      if(tagStyle.equals(EVENT_TAG_STYLE_XML)) {
         buf.append("<" + tag + ">");
      } else if(tagStyle.equals(EVENT_TAG_STYLE_PREFIX)) {
         buf.append(tag + "=");
      }

      if(delimiter!=null)
         buf.append(delimiter);

      // A null value is appended as the text "null".
      if(buf!=null)
         buf.append(buffer);

      if(delimiter!=null)
         buf.append(delimiter);

      if(tagStyle.equals(EVENT_TAG_STYLE_XML))
         buf.append("</" + tag + ">");

      if(fieldSeparator !=null)
         buf.append(fieldSeparator );

      return buf.toString();
   }

    /**
     * This constructor instantiates an EventFormatHelper.
     * A null style is treated as "NONE".
     */
    public EventFormatHelper(String delim, String fieldSep, String recordSep, String style) {
       delimiter = delim;
       fieldSeparator = fieldSep;
       recordSeparator = recordSep;

       // A null style becomes NONE, so the equals calls in format never see a null style.
       if(style==null)
          tagStyle = EVENT_TAG_STYLE_NONE;
       else
          tagStyle = style;
    }

    /**
     * This method returns a tag to start a classification of fields
     *
     * @return The starting string of field classification for an object composed
     * of individual fields (event, trace, fault).
     */
    public String startString() {
       // Only the XML style wraps fields in an event element; other styles get "".
       String str = "";
       if(tagStyle.equals(EVENT_TAG_STYLE_XML)) {
          str = "<" + EVENT_TAG + ">";
       }
       return str;
    }

    public String endString() {
       String str = "";
       if(tagStyle.equals(EVENT_TAG_STYLE_XML)) {
          str = "</" + EVENT_TAG + ">";
       }
       return str;
    }
}
