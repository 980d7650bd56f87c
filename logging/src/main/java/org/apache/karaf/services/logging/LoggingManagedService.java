/*
 * Registers a ManagedService under the PID org.apache.karaf.logging and passes each configuration
 * it receives, including null when the configuration is missing or deleted, on to
 * JulConfig.update.
 */
package org.apache.karaf.services.logging;

import java.util.Dictionary;
import java.util.Hashtable;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;
import org.osgi.service.cm.ManagedService;

/**
 * ConfigurationAdmin integration for {@link JulConfig}.
 */
class LoggingManagedService implements ManagedService {

    private final JulConfig julConfig;

    /**
     * The constructor is private, so instances only come from register.
     */
    private LoggingManagedService(JulConfig julConfig) {
        this.julConfig = julConfig;
    }

    static ServiceRegistration<?> register(BundleContext context, JulConfig julConfig) {
        Hashtable<String, Object> props = new Hashtable<>();
        // ConfigurationAdmin uses service.pid to match this service to its configuration.
        props.put("service.pid", "org.apache.karaf.logging");

        return context.registerService(ManagedService.class.getName(),
                                       new LoggingManagedService(julConfig),
                                       props);
    }

    @Override
    public void updated(Dictionary<String, ?> properties) {
        julConfig.update(properties);
    }

}
