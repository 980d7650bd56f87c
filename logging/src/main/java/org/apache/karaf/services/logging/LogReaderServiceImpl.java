/*
 * Keeps a bounded, newest-first history of log entries and hands each new entry to registered
 * listeners. addEntry is the only writer: it changes the deque under the instance lock, then calls
 * the listeners after releasing it, so a slow listener never blocks getLog. getLog copies the
 * deque under the same lock, so callers enumerate a snapshot that later entries cannot change.
 */
package org.apache.karaf.services.logging;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.Enumeration;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.osgi.service.log.LogEntry;
import org.osgi.service.log.LogListener;
import org.osgi.service.log.LogReaderService;

/**
 * The {@link LogReaderService} shared by all bundles. It keeps the most recent entries added by
 * the {@link KarafLogHandler} and passes every new entry to the listeners.
 */
public class LogReaderServiceImpl implements LogReaderService {

    /**
     * The number of most recent entries kept for {@link #getLog()}.
     */
    static final int MAX_ENTRIES = 500;

    /**
     * Newest first.
     */
    private final Deque<LogEntry> entries = new ArrayDeque<>();
    /**
     * Copy-on-write lets addEntry iterate without locking while listeners are added or removed,
     * and a listener added twice is held only once.
     */
    private final Set<LogListener> listeners = new CopyOnWriteArraySet<>();

    @Override
    public void addLogListener(LogListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeLogListener(LogListener listener) {
        listeners.remove(listener);
    }

    /**
     * Returns the kept entries, newest first.
     */
    @Override
    public synchronized Enumeration<LogEntry> getLog() {
        return Collections.enumeration(new ArrayList<>(entries));
    }

    /**
     * Keeps the entry, dropping the oldest one past {@link #MAX_ENTRIES}, then tells every
     * listener, on the calling thread.
     */
    void addEntry(LogEntry entry) {
        synchronized (this) {
            entries.addFirst(entry);
            // After this check the deque never holds more than MAX_ENTRIES; the 501st entry pushes
            // out the oldest one, which sits at the tail.
            if (entries.size() > MAX_ENTRIES) {
                entries.removeLast();
            }
        }
        // If a listener throws, the listeners after it are skipped and the exception reaches the
        // caller of addEntry; the entry is already stored by then.
        for (LogListener listener : listeners) {
            listener.logged(entry);
        }
    }

}
