/*
 * Checks how an event instance is written in the XML, PREFIX and NONE tag styles, that a context
 * adds its fields after the parameters, and that the time field is in UTC. Events are built
 * straight from a slash-separated constant, so no catalog is loaded; the expected output shows its
 * fields going in order to key, category, subcategory, numeric id, severity, type and text.
 */
package com.selvivo.event.eventcatalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selvivo.util.identity.Uuid;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;

public class EventFormatTest {

    /**
     * The "a&b" parameter checks escaping: inside the substituted text it becomes a&amp;b, while
     * its PARM field keeps the raw &.
     */
    private EventInstance event() {
        EventInstance e = new EventConstantConverter().constToEvent("/DISK_FULL/SYS/DISK/3/20/STATUS/Disk +1 <is> \"full\" on +2");
        e.addParameter("sda");
        e.addParameter("a&b");
        return e;
    }

    /**
     * The leading TIME and MILLIS fields change on every run, so they are cut off and only the
     * rest is compared exactly; firstAfter must occur in out, or indexOf gives -1 and substring
     * throws.
     */
    private String fieldsFrom(String out, String firstAfter) {
        return out.substring(out.indexOf(firstAfter));
    }

    @Test
    public void formatsXmlPrefixAndNoneWithEscapedSubstitutedText() {
        EventInstance e = event();
        // Null delimiter and field separator put nothing between the tags; the "\n" row separator
        // ends the event.
        String xml = e.eventFormat(null, null, "\n", "XML");
        assertTrue(xml, xml.startsWith("<EVENT><TIME>"));
        assertEquals("<KEY>DISK_FULL</KEY><TEXT>Disk sda &lt;is&gt; &quot;full&quot; on a&amp;b</TEXT>"
            + "<CAT>SYS</CAT><SUBCAT>DISK</SUBCAT><NUMID>3</NUMID><SEV>20</SEV><TYPE>STATUS</TYPE>"
            + "<LANG>en</LANG><PARM>sda</PARM><PARM>a&b</PARM></EVENT>\n", fieldsFrom(xml, "<KEY>"));

        // Arguments are delimiter, field separator, row separator and tag style, so PREFIX yields
        // NAME='value' pairs joined by ";" and closed by "|".
        EventFormatOptions opts = new EventFormatOptions("'", ";", "|", "PREFIX");
        String prefix = e.eventFormat(opts.getDelimiter(), opts.getFieldSeparator(), opts.getRowSeparator(), opts.getTagStyle());
        assertTrue(prefix, prefix.startsWith("TIME='"));
        assertEquals("KEY='DISK_FULL';TEXT='Disk sda &lt;is&gt; &quot;full&quot; on a&amp;b';CAT='SYS';SUBCAT='DISK';"
            + "NUMID='3';SEV='20';TYPE='STATUS';LANG='en';PARM='sda';PARM='a&b'|", fieldsFrom(prefix, "KEY="));

        // A null row separator adds nothing after the last value.
        String none = e.eventFormat(null, ",", null, "NONE");
        assertEquals("DISK_FULL,Disk sda &lt;is&gt; &quot;full&quot; on a&amp;b,SYS,DISK,3,20,STATUS,en,sda,a&b",
            fieldsFrom(none, "DISK_FULL"));
    }

    @Test
    public void contextsAppearInTheEventOutput() {
        EventInstance e = event();
        // The context's INITIATOR and INITIATORTYPE follow the last PARM.
        e.setEventContext(new BaseEventContext("billing", "Service"));
        String out = e.eventFormat(null, null, null, "XML");
        assertTrue(out, out.endsWith("<PARM>a&b</PARM><INITIATOR>billing</INITIATOR><INITIATORTYPE>Service</INITIATORTYPE></EVENT>"));

        Uuid docId = new Uuid();
        // Setting a second context replaces the first, since INITIATORTYPE no longer appears; its
        // fields come out as INITIATOR (the last argument), then DOCID, DOCTYPE, SOURCETP and
        // DESTTP.
        e.setEventContext(new SampleEventContext(docId, "PO", "acme", "globex", "orders"));
        out = e.eventFormat(null, null, null, "PREFIX");
        assertTrue(out, out.endsWith("PARM=a&bINITIATOR=ordersDOCID=" + docId + "DOCTYPE=POSOURCETP=acmeDESTTP=globex"));
    }

    @Test
    public void timeIsInUtcWhateverTheDefaultZone() {
        TimeZone local = TimeZone.getDefault();
        // A default zone other than UTC makes a local-time TIME fail the check; the finally
        // restores the zone so later tests are not affected.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            String out = event().eventFormat(null, null, null, "XML");
            // The 8 skips the "<MILLIS>" tag; formatting those milliseconds as a LONG English
            // date-time in UTC must give exactly the TIME value.
            String millis = out.substring(out.indexOf("<MILLIS>") + 8, out.indexOf("</MILLIS>"));
            DateFormat utc = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG, new Locale("en"));
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            assertTrue(out, out.startsWith("<EVENT><TIME>" + utc.format(new Date(Long.parseLong(millis))) + "</TIME>"));
        } finally {
            TimeZone.setDefault(local);
        }
    }
}
