package org.apache.karaf.services.logging.command;

import java.io.PrintStream;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.karaf.shell.api.action.Command;
import org.apache.karaf.shell.api.action.lifecycle.Reference;
import org.apache.karaf.shell.api.action.lifecycle.Service;
import org.apache.karaf.shell.api.console.Session;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.service.log.LogEntry;
import org.osgi.service.log.LogLevel;
import org.osgi.service.log.LogListener;
import org.osgi.service.log.LogReaderService;
import org.osgi.util.tracker.ServiceTracker;

/**
 * Continuously display log entries.
 * 
 * New entries from {@code org.apache.sshd} loggers are filtered out, except
 * for those at {@code error} severity or above.
 */
@Command(scope = "log", name = "tail", description = "Continuously display log entries. Use ctrl-c to quit this command")
@Service
public class LogTail extends DisplayLog {

    static final int QUEUE_CAPACITY = 10_000;

    /** Loggers under this name are filtered out of the tail when not at {@code error} severity. */
    private static final String SSHD_LOGGER = "org.apache.sshd";

    @Reference
    Session session;

    @Reference
    BundleContext bundleContext;

    @Override
    public Object execute() throws Exception {
        // Zero means no count was given; the backlog is then limited to the last 50 entries.
        if (entries == 0) {
            entries = 50;
        }
        LogLevel minLevel = getMinLevel(level);

        LogEntryFormatter formatter = createFormatter();
        PrintStream out = session.getConsole();

        // Live entries pass the same level check as the backlog, and sshd entries below ERROR are
        // also dropped. This filter runs on the thread that delivers the log entry, not on the
        // command thread.
        Tail tail = new Tail(e -> accept(e, minLevel) && !isSshdEntry(e));
        // The listener is registered before the existing log is read, so nothing logged in between
        // is lost. An entry that lands both in the backlog and in the queue is skipped later by
        // Tail.next.
        LogReaderTracker tracker = new LogReaderTracker(bundleContext, tail);
        tracker.open();
        try {
            List<LogEntry> existing = tail.start(Collections.list(logReaderService.getLog()), entries);
            for (LogEntry entry : existing) {
                if (accept(entry, minLevel)) {
                    out.append(formatter.format(entry, noColor));
                }
            }
            out.flush();
            // Stream new entries until interrupted (CTRL-C). The short poll
            // timeout also services the shutdown check so the tail always
            // terminates once the log service is unregistered, even when no
            // new entry arrives.
            while (true) {
                // The 500 ms timeout bounds how long the dropped-count notice and the
                // unregistration check can be delayed.
                LogEntry entry = tail.next(500, TimeUnit.MILLISECONDS);
                // The counter is reset on each read, so every dropped entry is reported exactly
                // once.
                long dropped = tail.dropped();
                if (dropped > 0) {
                    out.println("... " + dropped + " log entries dropped");
                }
                if (entry != null) {
                    out.append(formatter.format(entry, noColor));
                    out.flush();
                } else if (tracker.isStopped()) {
                    out.println("Stopping tail as the log service was unregistered.");
                    break;
                }
            }
            out.println();
            return null;
        } catch (InterruptedException e) {
            // terminated with CTRL-C
            out.println();
            return null;
        } finally {
            // Closing the tracker runs removedService for the tracked reader, which detaches the
            // listener on every exit path, CTRL-C included.
            tracker.close();
        }
    }

    /**
     * Returns {@code true} when the log entry was produced by a logger under
     * {@value #SSHD_LOGGER} and is less severe than {@code ERROR}.
     */
    static boolean isSshdEntry(LogEntry entry) {
        String logger = entry.getLoggerName();
        return logger != null
                && logger.startsWith(SSHD_LOGGER)
                && !LogLevel.ERROR.implies(PatternLayout.level(entry));
    }

    /** An {@link EntryFilter} that gates which log entries reach the console. */
    @FunctionalInterface
    interface EntryFilter {
        /** Returns {@code true} if the entry should be displayed. */
        boolean accept(LogEntry entry);
    }

    /**
     * A live {@link LogListener} that buffers incoming log entries in a bounded
     * queue, from which the tail loop streams them to the console.
     *
     * <p>Entries already present in the log when the tail started are skipped
     * while streaming so they are not repeated.
     */
    static final class Tail implements LogListener {

        private final EntryFilter filter;
        private final BlockingQueue<LogEntry> queue =
                new LinkedBlockingQueue<>(QUEUE_CAPACITY);
        private final AtomicLong dropped = new AtomicLong();
        /**
         * Membership is by identity, so only the very instances handed to start are skipped. Only
         * the command thread touches this set (start, then next), so it needs no locking.
         */
        private final Set<LogEntry> displayed =
                Collections.newSetFromMap(new IdentityHashMap<>());

        Tail(EntryFilter filter) {
            this.filter = filter;
        }

        /**
         * Queues entries accepted by the filter as they arrive, counting those
         * dropped because the queue is full.
         */
        @Override
        public void logged(LogEntry entry) {
            // offer never blocks the logging thread. When all 10,000 slots are taken, the entry is
            // discarded and only counted.
            if (filter.accept(entry) && !queue.offer(entry)) {
                dropped.incrementAndGet();
            }
        }

        /**
         * Registers the entries already in the log so they are not repeated,
         * and returns the last {@code count} of them.
         */
        List<LogEntry> start(List<LogEntry> log, int count) {
            displayed.addAll(log);
            return DisplayLog.lastEntries(log, count);
        }

        /**
         * Blocks up to {@code timeout} for the next new entry, skipping entries
         * already present in the log when the tail started.
         */
        LogEntry next(long timeout, TimeUnit unit) throws InterruptedException {
            LogEntry entry;
            // Each backlog entry is removed once matched, so the set only shrinks. Once it is
            // empty, the isEmpty test spares the lookup for every later entry.
            do {
                entry = queue.poll(timeout, unit);
            } while (entry != null && !displayed.isEmpty() && displayed.remove(entry));
            return entry;
        }

        /** Returns the number of entries dropped since the last call and resets the count. */
        long dropped() {
            return dropped.getAndSet(0);
        }
    }

    /**
     * Adds a {@link LogListener} to the first tracked {@link LogReaderService}
     * and flags the tail as stopped once that service is removed.
     */
    private static final class LogReaderTracker
            extends ServiceTracker<LogReaderService, LogReaderService> {

        private final LogListener listener;
        private LogReaderService active;
        /**
         * Written by a framework thread and read by the command thread in the poll loop.
         */
        private volatile boolean stopped;

        LogReaderTracker(BundleContext context, LogListener listener) {
            super(context, LogReaderService.class, null);
            this.listener = listener;
        }

        @Override
        public LogReaderService addingService(ServiceReference<LogReaderService> reference) {
            LogReaderService service = super.addingService(reference);
            if (service != null) {
                // addingService and removedService can run on different framework threads, so
                // access to active is serialized.
                synchronized (this) {
                    // Only the first reader gets the listener, so an entry is never queued once
                    // per tracked reader.
                    if (active == null) {
                        active = service;
                        service.addLogListener(listener);
                    }
                }
            }
            return service;
        }

        @Override
        public void removedService(ServiceReference<LogReaderService> reference,
                                   LogReaderService service) {
            synchronized (this) {
                // Only treat removal of the service we are listening on as a
                // shutdown. Removal of some other reader must not stop the tail.
                if (service == active) {
                    service.removeLogListener(listener);
                    active = null;
                    stopped = true;
                }
            }
            // The superclass releases the service, so this comes after the listener is removed.
            super.removedService(reference, service);
        }

        /**
         * Returns {@code true} once the log service providing the tailed
         * reader has been unregistered.
         */
        boolean isStopped() {
            return stopped;
        }
    }
}
