/*
 * Bridges java.util.logging into the OSGi log. Each loggable record becomes an immutable LogEntry
 * snapshot holding the formatted message, the publishing thread's name and a sequence number, and
 * is passed to LogReaderServiceImpl.addEntry. The level is mapped once, when the record is
 * captured. A KarafLogRecord also contributes its bundle, service reference and original log
 * service level. After close, records are dropped without error.
 */
package org.apache.karaf.services.logging;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.osgi.framework.Bundle;
import org.osgi.framework.ServiceReference;
import org.osgi.service.log.LogEntry;
import org.osgi.service.log.LogLevel;

/**
 * Forwards java.util.logging records as {@link LogEntry}s to the {@link LogReaderServiceImpl}.
 */
public class KarafLogHandler extends Handler {

    private final LogReaderServiceImpl logReaderService;
    /**
     * Only used to format the record's message with its parameters.
     */
    private final Formatter formatter = new KarafLogFormatter();
    /**
     * Shared by all publishing threads. The first entry gets 1, and numbers are unique within this
     * handler.
     */
    private final AtomicLong sequence = new AtomicLong();
    /**
     * Volatile so a close on one thread is seen by threads that are publishing.
     */
    private volatile boolean closed;

    public KarafLogHandler(LogReaderServiceImpl logReaderService) {
        this.logReaderService = logReaderService;
    }

    @Override
    public void publish(LogRecord record) {
        // isLoggable applies the handler's level and filter.
        if (closed || !isLoggable(record)) {
            return;
        }
        // The message is formatted and the thread name read on the caller's thread, so both
        // reflect the moment of logging rather than when a reader looks at the entry.
        logReaderService.addEntry(new Entry(record, formatter.formatMessage(record),
                Thread.currentThread().getName(), sequence.incrementAndGet()));
    }

    @Override
    public void flush() {
        // entries are handed on at once
    }

    @Override
    public void close() {
        closed = true;
    }

    /**
     * Maps a java.util.logging level to its {@link LogLevel}, the inverse of
     * {@link JulConfig#parseLevel(String, Level)}.
     */
    static LogLevel logLevel(Level level) {
        // Levels are mapped by int bands. CONFIG (700) falls between FINE and INFO and becomes
        // DEBUG, FINER and FINEST become TRACE, and OFF becomes ERROR. AUDIT is tested first, by
        // equality, so it maps to AUDIT whatever band its value would fall in.
        int value = level.intValue();
        if (AuditLevel.AUDIT.equals(level)) {
            return LogLevel.AUDIT;
        } else if (value >= Level.SEVERE.intValue()) {
            return LogLevel.ERROR;
        } else if (value >= Level.WARNING.intValue()) {
            return LogLevel.WARN;
        } else if (value >= Level.INFO.intValue()) {
            return LogLevel.INFO;
        } else if (value >= Level.FINE.intValue()) {
            return LogLevel.DEBUG;
        }
        return LogLevel.TRACE;
    }

    /**
     * Every field is final and set once in the constructor, so readers on other threads see a
     * fixed snapshot.
     */
    private static final class Entry implements LogEntry {

        private final Bundle bundle;
        private final ServiceReference<?> serviceReference;
        private final int level;
        private final LogLevel logLevel;
        private final String message;
        private final Throwable exception;
        private final long time;
        private final String loggerName;
        private final long sequence;
        private final String threadInfo;
        private final StackTraceElement location;

        Entry(LogRecord record, String message, String threadInfo, long sequence) {
            // Derived first because level may fall back to this value's ordinal.
            this.logLevel = logLevel(record.getLevel());
            Integer logServiceLevel = null;
            if (record instanceof KarafLogRecord) {
                KarafLogRecord karafRecord = (KarafLogRecord) record;
                this.bundle = karafRecord.getBundle();
                this.serviceReference = karafRecord.getServiceReference();
                logServiceLevel = karafRecord.getLogServiceLevel();
            } else {
                this.bundle = null;
                this.serviceReference = null;
            }
            // Without a log service level, the ordinal is used: INFO gives 3 and ERROR gives 1,
            // matching the legacy LogService constants from ERROR through DEBUG. AUDIT gives 0 and
            // TRACE gives 5.
            this.level = logServiceLevel != null ? logServiceLevel : logLevel.ordinal();
            this.message = message;
            this.exception = record.getThrown();
            // The time is the record's creation time, not the time it was published.
            this.time = record.getMillis();
            this.loggerName = record.getLoggerName();
            this.sequence = sequence;
            this.threadInfo = threadInfo;
            // A location is only built when both the class and the method are known. File and line
            // are not in a JUL record, so they are null and -1.
            this.location = record.getSourceClassName() != null && record.getSourceMethodName() != null
                    ? new StackTraceElement(record.getSourceClassName(), record.getSourceMethodName(), null, -1)
                    : null;
        }

        @Override
        public Bundle getBundle() {
            return bundle;
        }

        @Override
        public ServiceReference<?> getServiceReference() {
            return serviceReference;
        }

        @Override
        public int getLevel() {
            return level;
        }

        @Override
        public LogLevel getLogLevel() {
            return logLevel;
        }

        @Override
        public String getMessage() {
            return message;
        }

        @Override
        public Throwable getException() {
            return exception;
        }

        @Override
        public long getTime() {
            return time;
        }

        @Override
        public String getLoggerName() {
            return loggerName;
        }

        @Override
        public long getSequence() {
            return sequence;
        }

        @Override
        public String getThreadInfo() {
            return threadInfo;
        }

        @Override
        public StackTraceElement getLocation() {
            return location;
        }
    }

}
