package org.apache.karaf.services.logging;

import java.util.Enumeration;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.osgi.service.log.LogEntry;
import org.osgi.service.log.LogListener;
import org.osgi.service.log.LogReaderService;

/**
 * A simple {@link LogReaderService} for a specific bundle.
 * It holds a list of {@link LogListener}s and removes them if closed.
 * 
 * It always forwards the call to the {@link LogReaderServiceImpl}.
 */
public class BundleLogReaderService implements LogReaderService {

    private final LogReaderServiceImpl logReaderService;
    /**
     * A concurrent set, because listeners can be added or removed while close() iterates over it.
     */
    private final Set<LogListener> listeners = ConcurrentHashMap.newKeySet();
    
    public BundleLogReaderService(LogReaderServiceImpl logReaderService) {
        this.logReaderService = logReaderService;
    }
    
    @Override
    public void addLogListener(LogListener listener) {
        if (listener != null) {
            listeners.add(listener);
            logReaderService.addLogListener(listener);
        }
    }

    @Override
    public void removeLogListener(LogListener listener) {
        if (listener != null) {
            listeners.remove(listener);            
            logReaderService.removeLogListener(listener);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Enumeration<LogEntry> getLog() {
        return logReaderService.getLog();
    }

    /**
     * Close the service, removes all registered {@link LogListener}s.
     */
    public void close() {
        // Only listeners added through this instance are removed from the shared service.
        // Listeners registered by other bundles stay.
        for (LogListener listener : listeners) {
            logReaderService.removeLogListener(listener);
        }
        listeners.clear();
    }
}
