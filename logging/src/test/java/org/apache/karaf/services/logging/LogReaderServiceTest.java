/*
 * Checks the path from java.util.logging into the OSGi log reader: JulConfig.init or a
 * KarafLogHandler publishes records, the handler turns them into LogEntry objects, and
 * LogReaderServiceImpl keeps them and notifies listeners. Further tests cover the level mapping,
 * the bundle and service context carried by KarafLogRecord, and BundleLogReaderService wrappers
 * over one shared service, whose close drops only their own listeners.
 */
package org.apache.karaf.services.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.ServiceReference;
import org.osgi.service.log.LogEntry;
import org.osgi.service.log.LogLevel;
import org.osgi.service.log.LogService;

class LogReaderServiceTest {

    private final LogReaderServiceImpl service = new LogReaderServiceImpl();
    private final JulConfig julConfig = new JulConfig();

    @AfterEach
    void tearDown() {
        julConfig.close();
    }

    private List<LogEntry> log() {
        return Collections.list(service.getLog());
    }

    @Test
    void recentEntriesComeNewestFirstAndListenersGetNewOnes() {
        julConfig.init(service);
        List<LogEntry> heard = new ArrayList<>();
        // Registered after init, so it hears only the two records below, oldest first, while
        // getLog returns them newest first.
        service.addLogListener(heard::add);
        Logger logger = Logger.getLogger("org.reader");
        logger.info("first");
        // The {0} parameter is formatted into the message before the entry is stored, giving
        // "second arg".
        logger.log(Level.WARNING, "second {0}", "arg");

        List<LogEntry> log = log();
        assertEquals("second arg", log.get(0).getMessage());
        assertEquals("first", log.get(1).getMessage());
        assertEquals(List.of(log.get(1), log.get(0)), heard);
        LogEntry entry = log.get(0);
        assertEquals(LogLevel.WARN, entry.getLogLevel());
        assertEquals(LogLevel.WARN.ordinal(), entry.getLevel());
        assertEquals("org.reader", entry.getLoggerName());
        assertEquals(Thread.currentThread().getName(), entry.getThreadInfo());
        // The location is the class that called the logger, this test, not a class of the logging
        // code.
        assertEquals(getClass().getName(), entry.getLocation().getClassName());
        // Sequence numbers rise by one for each stored entry.
        assertEquals(log.get(1).getSequence() + 1, entry.getSequence());

        // The FINE records are filtered out, so each pass stores one entry: 502 entries in all,
        // the two oldest are dropped, and "entry 0" ends up last at index 499.
        for (int i = 0; i < LogReaderServiceImpl.MAX_ENTRIES; i++) {
            logger.fine("dropped by level");
            logger.info("entry " + i);
        }
        assertEquals(LogReaderServiceImpl.MAX_ENTRIES, log().size());
        assertEquals("entry 0", log().get(LogReaderServiceImpl.MAX_ENTRIES - 1).getMessage());
    }

    @Test
    void levelsMapToLogLevels() {
        // AUDIT keeps its own LogLevel; CONFIG and FINE both become DEBUG, and FINER becomes
        // TRACE.
        assertEquals(LogLevel.AUDIT, KarafLogHandler.logLevel(AuditLevel.AUDIT));
        assertEquals(LogLevel.ERROR, KarafLogHandler.logLevel(Level.SEVERE));
        assertEquals(LogLevel.INFO, KarafLogHandler.logLevel(Level.INFO));
        assertEquals(LogLevel.DEBUG, KarafLogHandler.logLevel(Level.CONFIG));
        assertEquals(LogLevel.DEBUG, KarafLogHandler.logLevel(Level.FINE));
        assertEquals(LogLevel.TRACE, KarafLogHandler.logLevel(Level.FINER));
    }

    @Test
    void karafLogRecordContextReachesTheEntry() {
        KarafLogHandler handler = new KarafLogHandler(service);
        // Proxies that return null from every method are enough here, since only their identity is
        // checked on the entry.
        Bundle bundle = (Bundle) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Bundle.class},
                (proxy, method, args) -> null);
        ServiceReference<?> reference = (ServiceReference<?>) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ServiceReference.class}, (proxy, method, args) -> null);
        KarafLogRecord record = new KarafLogRecord(Level.INFO, "from a bundle", bundle, reference);
        // getLevel returns this LogService level while getLogLevel still follows the JUL level
        // INFO, as the assertions below show.
        record.setLogServiceLevel(LogService.LOG_DEBUG);
        RuntimeException thrown = new RuntimeException();
        record.setThrown(thrown);
        handler.publish(record);
        handler.publish(new KarafLogRecord(AuditLevel.AUDIT, "audit", null, null));

        LogEntry audit = log().get(0);
        assertEquals(LogLevel.AUDIT, audit.getLogLevel());
        // 0 is the ordinal of LogLevel.AUDIT, the same rule as the WARN entry in the first test.
        assertEquals(0, audit.getLevel());
        LogEntry entry = log().get(1);
        assertSame(bundle, entry.getBundle());
        assertSame(reference, entry.getServiceReference());
        assertSame(thrown, entry.getException());
        assertEquals(LogLevel.INFO, entry.getLogLevel());
        assertEquals(LogService.LOG_DEBUG, entry.getLevel());

        handler.close();
        // After close the handler ignores records, so the log still holds just the two entries.
        handler.publish(new LogRecord(Level.SEVERE, "after close"));
        assertEquals(2, log().size());
    }

    @Test
    void aClosedBundleReaderRemovesOnlyItsOwnListeners() {
        // Both wrappers share one service, so they see the same entries but each tracks the
        // listeners it registered.
        BundleLogReaderService first = new BundleLogReaderService(service);
        BundleLogReaderService second = new BundleLogReaderService(service);
        List<String> heard = new ArrayList<>();
        first.addLogListener(entry -> heard.add("first"));
        second.addLogListener(entry -> heard.add("second"));
        KarafLogHandler handler = new KarafLogHandler(service);

        // Closing first removes only its own listener from the shared service; second still hears
        // the record published afterwards.
        first.close();
        handler.publish(new LogRecord(Level.INFO, "message"));

        assertEquals(List.of("second"), heard);
        assertEquals("message", Collections.list(first.getLog()).get(0).getMessage());
        // A plain LogRecord carries no bundle, so the entry's bundle is null.
        assertNull(Collections.list(first.getLog()).get(0).getBundle());
    }
}
