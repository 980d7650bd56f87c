package org.apache.karaf.services.logging;

import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.osgi.framework.Bundle;
import org.osgi.framework.ServiceReference;

/**
 * A {@link java.util.logging.LogRecord} with additional context of the OSGi caller
 * that issued the log entry.
 */
public class KarafLogRecord extends LogRecord {
    
    private static final long serialVersionUID = 1L;
    
    /**
     * Bundle and service reference are fixed at construction. Only the LogService level can change
     * later.
     */
    private final Bundle bundle;
    private final ServiceReference<?> serviceReference;
    /**
     * Null until setLogServiceLevel is called.
     */
    private Integer logServiceLevel;

    /**
     * Creates a {@link KarafLogRecord}.
     */
    public KarafLogRecord(Level level, String msg, Bundle bundle, ServiceReference<?> serviceReference) {
        super(level, msg);
        this.bundle = bundle;
        this.serviceReference = serviceReference;
    }

    /**
     * Returns the {@code LogService}-specific level.
     */
    public Integer getLogServiceLevel() {
        return logServiceLevel;
    }
    
    /**
     * Sets the {@code LogService}-specific level.
     */
    public void setLogServiceLevel(Integer logServiceLevel) {
        this.logServiceLevel = logServiceLevel;
    }
    
    public Bundle getBundle() {
        return bundle;
    }
    
    public ServiceReference<?> getServiceReference() {
        return serviceReference;
    }

}
