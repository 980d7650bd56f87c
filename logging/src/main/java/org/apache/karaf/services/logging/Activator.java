/*
 * Starts the logging back end. It creates one shared LogReaderServiceImpl and has JulConfig
 * connect java.util.logging to it. It then registers a LogReaderService factory, so each
 * requesting bundle gets its own BundleLogReaderService over that shared store, and registers the
 * managed service that passes configuration to JulConfig. stop undoes these steps in reverse order
 * and relies on start having completed.
 */
package org.apache.karaf.services.logging;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceFactory;
import org.osgi.framework.ServiceRegistration;
import org.osgi.service.log.LogReaderService;

/**
 * Starts the logging back end: configures java.util.logging, registers the
 * {@link LogReaderService}, one {@link BundleLogReaderService} per bundle, and the
 * {@link LoggingManagedService}.
 */
public class Activator implements BundleActivator {

    private JulConfig julConfig;
    private ServiceRegistration<?> logReaderRegistration;
    private ServiceRegistration<?> managedServiceRegistration;

    @Override
    public void start(BundleContext context) {
        LogReaderServiceImpl logReaderService = new LogReaderServiceImpl();
        julConfig = new JulConfig();
        // init runs before any registration, so the JulConfig handed to
        // LoggingManagedService.register has already been initialised.
        julConfig.init(logReaderService);
        logReaderRegistration = context.registerService(LogReaderService.class.getName(),
                new ServiceFactory<LogReaderService>() {
                    @Override
                    public LogReaderService getService(Bundle bundle, ServiceRegistration<LogReaderService> registration) {
                        return new BundleLogReaderService(logReaderService);
                    }

                    @Override
                    public void ungetService(Bundle bundle, ServiceRegistration<LogReaderService> registration,
                                             LogReaderService service) {
                        ((BundleLogReaderService) service).close();
                    }
                }, null);
        managedServiceRegistration = LoggingManagedService.register(context, julConfig);
    }

    @Override
    public void stop(BundleContext context) {
        // The managed service is removed first so no configuration update reaches JulConfig after
        // it is closed. Unregistering the reader service then releases the per-bundle wrappers
        // through ungetService.
        managedServiceRegistration.unregister();
        logReaderRegistration.unregister();
        julConfig.close();
    }

}
