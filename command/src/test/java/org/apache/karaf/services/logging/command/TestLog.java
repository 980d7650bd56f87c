/*
 * Gives tests LogEntry objects built the way the logging bundle builds them. JUL records go
 * through a real KarafLogHandler into a LogReaderServiceImpl, and each instance has its own empty
 * log.
 */
package org.apache.karaf.services.logging.command;

import java.lang.reflect.Proxy;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.apache.karaf.services.logging.KarafLogHandler;
import org.apache.karaf.services.logging.KarafLogRecord;
import org.apache.karaf.services.logging.LogReaderServiceImpl;
import org.osgi.framework.Bundle;
import org.osgi.framework.Version;
import org.osgi.service.log.LogEntry;

/**
 * Log entries made the way the logging bundle makes them: JUL records published through its
 * handler into its log reader service.
 */
final class TestLog {

    final LogReaderServiceImpl service = new LogReaderServiceImpl();
    final KarafLogHandler handler = new KarafLogHandler(service);

    /**
     * Publishes the record and returns the entry it became.
     */
    LogEntry publish(LogRecord record) {
        handler.publish(record);
        // The reader enumerates newest first, so the first element is the entry just published. If
        // the handler did not accept the record, this returns an older entry, or throws
        // NoSuchElementException when the log is empty.
        return service.getLog().nextElement();
    }

    LogEntry entry(Level level, String logger, String message) {
        LogRecord record = new LogRecord(level, message);
        // A new LogRecord has no logger name, and PatternLayout's %c and the sshd filter both read
        // it.
        record.setLoggerName(logger);
        return publish(record);
    }

    /**
     * An entry from bundle 12, {@code org.example} 1.0.0.
     */
    LogEntry bundleEntry(String message) {
        // The proxy answers only the three Bundle methods the layout's properties need. Every
        // other method returns null, which fails for methods with a primitive return type.
        Bundle bundle = (Bundle) Proxy.newProxyInstance(TestLog.class.getClassLoader(), new Class<?>[] {Bundle.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getBundleId":
                            // Must be a Long, because getBundleId returns long and the proxy
                            // unboxes the value.
                            return 12L;
                        case "getSymbolicName":
                            return "org.example";
                        case "getVersion":
                            return new Version(1, 0, 0);
                        default:
                            return null;
                    }
                });
        // Unlike a plain LogRecord, a KarafLogRecord makes the handler copy the bundle into the
        // entry, which %X then reads.
        return publish(new KarafLogRecord(Level.INFO, message, bundle, null));
    }
}
