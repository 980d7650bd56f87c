/*
 * Renders a JUL record as one line with the time to the millisecond, the OSGi level name padded to
 * five, the logger name and the formatted message, followed by the thrown exception's stack trace,
 * if any.
 */
package org.apache.karaf.services.logging;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * Formats a record as one line, {@code time | level | logger | message}, followed by the stack
 * trace of its exception, if any.
 */
public class KarafLogFormatter extends Formatter {

    @Override
    public String format(LogRecord record) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // %tF, %tT and %tL give yyyy-MM-dd, HH:mm:ss and milliseconds from the record's millis.
        // Levels go through logLevel, so WARNING prints as WARN.
        pw.printf("%1$tF %1$tT,%1$tL | %2$-5s | %3$s | %4$s%n", record.getMillis(),
                KarafLogHandler.logLevel(record.getLevel()), record.getLoggerName(), formatMessage(record));
        if (record.getThrown() != null) {
            record.getThrown().printStackTrace(pw);
        }
        pw.flush();
        return sw.toString();
    }

}
