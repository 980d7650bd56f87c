/*
 * Tests PatternLayout's conversions against entries made through TestLog. It covers width and
 * precision, category abbreviation, highlighting and the no-colour mode, bundle properties, date
 * formats and location fields, and how malformed or unknown pattern text is kept literally.
 */
package org.apache.karaf.services.logging.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.junit.jupiter.api.Test;
import org.osgi.service.log.LogEntry;

class PatternLayoutTest {

    private final TestLog log = new TestLog();

    /**
     * A fresh layout is built for every call, so no state carries over between assertions.
     */
    private static String format(String pattern, LogEntry entry, boolean noColor) {
        StringBuilder sb = new StringBuilder();
        new PatternLayout(pattern).format(sb, entry, noColor);
        return sb.toString();
    }

    private static String format(String pattern, LogEntry entry) {
        return format(pattern, entry, false);
    }

    @Test
    void widthsAndPrecisionShapeFields() {
        LogEntry entry = log.entry(Level.INFO, "org.apache.karaf.Main", "message");
        // %-6p pads INFO on the right to "INFO  " and %6p pads it on the left to "  INFO". %.4c
        // keeps the last four characters of org.apache.karaf.Main, which are "Main".
        assertEquals("INFO  |  INFO|Main|", format("%-6p|%6p|%.4c|", entry));
        // {2} keeps the last two dotted segments. A count above the number of segments, or a
        // negative one, keeps the whole name.
        assertEquals("karaf.Main", format("%c{2}", entry));
        assertEquals("org.apache.karaf.Main", format("%c{9}", entry));
        assertEquals("org.apache.karaf.Main", format("%c{-1}", entry));
        // A missing property prints as empty text that is still padded to the width.
        assertEquals("   ", format("%3X{missing}", entry));
    }

    @Test
    void highlightColoursByLevelUnlessNoColor() {
        LogEntry error = log.entry(Level.SEVERE, "x", "failed");
        LogEntry info = log.entry(Level.INFO, "x", "fine");
        // Spaces around "=" in the style list are accepted. ERROR wraps the whole inner pattern in
        // 31, which is red.
        assertEquals("\u001B[31mERROR failed\u001B[m", format("%h{%p %m}{error=red, warn = yellow}", error));
        // Without a style list, INFO defaults to 1;32, bold green.
        assertEquals("\u001B[1;32mINFO\u001B[m", format("%h{%p}", info));
        // Named styles combine: underline is 4 and bg_blue is 44.
        assertEquals("\u001B[4;44mINFO\u001B[m", format("%h{%p}{underline bg_blue}", info));
        assertEquals("INFO", format("%h{%p}", info, true));
        // In no-colour mode, escape sequences written literally in the pattern are removed too,
        // not only the ones the layout adds.
        assertEquals("fine", format("\u001B[1m%m\u001B[0m", info, true));
        // AUDIT has no default colour, so it is printed without escapes.
        assertEquals("AUDIT", format("%h{%p}", log.publish(new LogRecord(org.apache.karaf.services.logging.AuditLevel.AUDIT, "a"))));
    }

    @Test
    void propertiesComeFromTheBundle() {
        LogEntry entry = log.bundleEntry("from bundle");
        // %X{key} prints one bundle property. A bare %X prints every property as {key,value} pairs
        // inside braces.
        assertEquals("org.example {{bundle.id,12}{bundle.name,org.example}{bundle.version,1.0.0}}",
                format("%X{bundle.name} %X", entry));
        // An entry without a bundle has no properties, so a bare %X prints "{}".
        assertEquals("{}", format("%X", log.entry(Level.INFO, "x", "no bundle")));
    }

    @Test
    void dateOptions() {
        LogEntry entry = log.entry(Level.INFO, "x", "m");
        Date time = new Date(entry.getTime());
        // A bare %d uses yyyy-MM-dd HH:mm:ss,SSS. ABSOLUTE and date, in any case, are named
        // formats, and any other text is used as a SimpleDateFormat pattern.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss,SSS").format(time), format("%d", entry));
        assertEquals(new SimpleDateFormat("HH:mm:ss,SSS").format(time), format("%d{ABSOLUTE}", entry));
        assertEquals(new SimpleDateFormat("dd MMM yyyy HH:mm:ss,SSS").format(time), format("%d{date}", entry));
        assertEquals(new SimpleDateFormat("yyyy/MM").format(time), format("%d{yyyy/MM}", entry));
        // A pattern that SimpleDateFormat rejects, such as an unclosed quote, falls back to the
        // default format.
        assertEquals(format("%d", entry), format("%d{'unclosed}", entry));
    }

    @Test
    void locationAndLiteralFallbacks() {
        LogRecord record = new LogRecord(Level.INFO, "m");
        record.setSourceClassName("org.example.Main");
        record.setSourceMethodName("run");
        LogEntry entry = log.publish(record);
        // The handler builds the location with no file name and line -1, so %F and %L print "?".
        // %C{1} abbreviates the class name like %c does.
        assertEquals("Main.run ? ?", format("%C{1}.%M %F %L", entry));
        // A record with no source class or method has no location, so both fields print "?".
        assertEquals("? ?", format("%C %M", log.entry(Level.INFO, "x", "no location")));
        // %% gives a single %, while unknown conversions and incomplete specifiers are copied
        // through unchanged.
        assertEquals("100% %q %.x %-5", format("100%% %q %.x %-5", entry));
        assertEquals("m%", format("%m%", entry));
        // A brace that is never closed is kept in the output.
        assertTrue(format("%d{", entry).endsWith("{"));
        assertEquals("", format(null, entry));
    }
}
