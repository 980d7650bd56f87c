/*
 * Implements the log:display shell command. It reads the whole log from the injected
 * LogReaderService and keeps the requested number of most recent entries, oldest first. It drops
 * entries below the minimum level and writes each remaining entry through one LogEntryFormatter to
 * System.out. The level and the formatter are both built before the loop, so an unknown level name
 * fails before anything is printed. The shell fills in the option and reference fields before
 * execute runs.
 */
package org.apache.karaf.services.logging.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.apache.karaf.shell.api.action.Action;
import org.apache.karaf.shell.api.action.Command;
import org.apache.karaf.shell.api.action.Option;
import org.apache.karaf.shell.api.action.lifecycle.Reference;
import org.apache.karaf.shell.api.action.lifecycle.Service;
import org.osgi.service.log.LogEntry;
import org.osgi.service.log.LogLevel;
import org.osgi.service.log.LogReaderService;

/**
 * Displays the last log entries.
 */
@Command(scope = "log", name = "display", description = "Displays log entries.")
@Service
public class DisplayLog implements Action {

    /** The pattern used unless -p gives one: time, level, logger and message. */
    static final String DEFAULT_PATTERN = "%d{ISO8601} | %-5p | %c | %m%n";

    /**
     * Left at 0 when the option is not given, which lastEntries treats as "all entries", as it
     * does any negative count.
     */
    @Option(name = "-n", aliases = {"--entries"}, description = "Number of entries to display (all when not given)")
    int entries;

    @Option(name = "-l", aliases = {"--level"}, description = "The minimal log level to display (AUDIT, ERROR, WARN, INFO, DEBUG, TRACE)")
    String level;

    @Option(name = "--no-color", description = "Disable syntax coloring of log entries")
    boolean noColor;

    @Option(name = "-p", aliases = {"--pattern"}, description = "Pattern for formatting the output")
    String pattern;

    @Reference
    LogReaderService logReaderService;

    @Override
    public Object execute() throws Exception {
        LogLevel minLevel = getMinLevel(level);
        LogEntryFormatter formatter = createFormatter();
        // Collections.list copies the enumeration into a list, newest first. The count is applied
        // before the level filter, so "-n 3 -l warn" can print fewer than three lines.
        for (LogEntry entry : lastEntries(Collections.list(logReaderService.getLog()), entries)) {
            if (accept(entry, minLevel)) {
                System.out.append(formatter.format(entry, noColor));
            }
        }
        // append does not flush System.out, so the output is pushed out once after the loop.
        System.out.flush();
        return null;
    }

    /**
     * Returns the level named, or {@link LogLevel#TRACE}, which shows everything, when none is.
     *
     * @throws IllegalArgumentException if the name is not a {@link LogLevel}
     */
    static LogLevel getMinLevel(String levelName) {
        // A missing or blank option means no filtering, because every level is at or above TRACE.
        if (levelName == null || levelName.isBlank()) {
            return LogLevel.TRACE;
        }
        try {
            // Locale.ENGLISH keeps upper-casing independent of the default locale, so "info"
            // becomes INFO even where the letter i upper-cases differently.
            return LogLevel.valueOf(levelName.trim().toUpperCase(Locale.ENGLISH));
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("Invalid log level " + levelName + ", expected one of "
                    + Arrays.toString(LogLevel.values()));
        }
    }

    /**
     * Returns {@code true} when the entry is at or above the minimum level.
     */
    static boolean accept(LogEntry entry, LogLevel minLevel) {
        // LogLevel.implies holds when the other level is at least as severe. For example, WARN
        // implies WARN, ERROR and AUDIT, but not INFO.
        return minLevel.implies(PatternLayout.level(entry));
    }

    LogEntryFormatter createFormatter() {
        return new LogEntryFormatter(pattern != null ? pattern : DEFAULT_PATTERN);
    }

    /**
     * Returns the {@code count} most recent entries of a log given newest first, oldest first.
     * A count of 0 or less gives all entries.
     */
    static List<LogEntry> lastEntries(List<LogEntry> log, int count) {
        // With a log [c, b, a] and a count of 2, subList gives [c, b], which is reversed to [b,
        // c]. A count of 5 or 0 takes the whole list and gives [a, b, c]. The copy is needed
        // because reverse mutates the list, and the input may be an immutable list or a view.
        List<LogEntry> last = new ArrayList<>(count > 0 && count < log.size() ? log.subList(0, count) : log);
        Collections.reverse(last);
        return last;
    }

}
