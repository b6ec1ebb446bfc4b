/*
 * Returns the input with the five XML-special characters (", ', &, <, >) replaced by entity
 * references. Runs of ordinary characters are copied in one append each. The value must not be
 * null.
 */
package com.selvivo.event.eventcatalog;

/**
  * XML escaping utility.
  *
  */

public final class SafeString {

    /** Constructor is private to prevent instance creation.
      */
    private SafeString() {} // end constructor

    /** toXMLString returns a XML Text string given the input string.
      */
    public static String toXMLString(String value) {
        StringBuffer sb = new StringBuffer();
        char[] cstr = value.toCharArray();
        // start marks the first character not yet copied. On a special character, the pending run
        // [start, i) is appended, then the entity, and start moves past the character. For
        // example, "a<b" appends "a" and "&lt;", and the tail "b" is added after the loop.
        int start = 0;
        for (int i = 0; i < cstr.length; i++) {
            if (cstr[i] == '"') {
                if (i != start) sb.append(cstr, start, (i-start));
                sb.append("&quot;");
                start = i + 1;
            } else if (cstr[i] == '\'') {
                if (i != start) sb.append(cstr, start, (i-start));
                sb.append("&apos;");
                start = i + 1;
            } else if (cstr[i] == '&') {
                if (i != start) sb.append(cstr, start, (i-start));
                sb.append("&amp;");
                start = i + 1;
            } else if (cstr[i] == '<') {
                if (i != start) sb.append(cstr, start, (i-start));
                sb.append("&lt;");
                start = i + 1;
            } else if (cstr[i] == '>') {
                if (i != start) sb.append(cstr, start, (i-start));
                sb.append("&gt;");
                start = i + 1;
            }
        }
        // Copies the trailing run after the last special character, or the whole input when it has
        // no special characters.
        if (start < cstr.length) {
            sb.append(cstr, start, (cstr.length -start));
        }
        return sb.toString();
    } // end method
}  // end class SafeString
