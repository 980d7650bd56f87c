/*
 * Builds the text for one entry as a self-contained string: the pattern layout writes into a fresh
 * builder, and any exception's stack trace is appended below it.
 */
package org.apache.karaf.services.logging.command;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.osgi.service.log.LogEntry;

/**
 * Formats log entries with a {@link PatternLayout}, followed by the stack trace of the entry's
 * exception, if any. Like the layout, an instance must not be used from several threads at once.
 */
final class LogEntryFormatter {

    private final PatternLayout layout;

    LogEntryFormatter(String pattern) {
        this.layout = new PatternLayout(pattern);
    }

    String format(LogEntry entry, boolean noColor) {
        StringBuilder sb = new StringBuilder();
        layout.format(sb, entry, noColor);
        if (entry.getException() != null) {
            StringWriter stackTrace = new StringWriter();
            // The trace follows the layout output directly, so it starts on its own line only when
            // the pattern ends in %n, as the default pattern does.
            entry.getException().printStackTrace(new PrintWriter(stackTrace));
            sb.append(stackTrace);
        }
        return sb.toString();
    }

}
