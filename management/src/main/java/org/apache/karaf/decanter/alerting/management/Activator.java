/*
 * Ties the alert MBean's lifetime to ConfigurationAdmin: start opens a ServiceTracker, and the
 * first ConfigurationAdmin it sees gets an AlertMBeanImpl registered under a fixed ObjectName on
 * the platform MBeanServer. Only one MBean can hold that name, so further ConfigurationAdmin
 * services are tracked but not used. When the service in use goes away the MBean is unregistered,
 * and stop closes the tracker, which removes every tracked service and so unregisters the MBean as
 * well.
 */
package org.apache.karaf.decanter.alerting.management;

import java.lang.management.ManagementFactory;

import javax.management.JMException;
import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.service.cm.ConfigurationAdmin;
import org.osgi.util.tracker.ServiceTracker;

/**
 * Registers the {@link AlertMBean} on the platform MBeanServer while a ConfigurationAdmin is
 * there.
 */
public class Activator implements BundleActivator {

    private ServiceTracker<ConfigurationAdmin, ConfigurationAdmin> tracker;

    @Override
    public void start(BundleContext context) throws Exception {
        MBeanServer server = ManagementFactory.getPlatformMBeanServer();
        // The domain is this package's name, giving
        // org.apache.karaf.decanter.alerting.management:type=alert.
        ObjectName name = new ObjectName(AlertMBean.class.getPackageName() + ":type=alert");
        tracker = new ServiceTracker<>(context, ConfigurationAdmin.class, null) {

            /** The ConfigurationAdmin the registered MBean works on. */
            private ConfigurationAdmin active;

            @Override
            public synchronized ConfigurationAdmin addingService(ServiceReference<ConfigurationAdmin> reference) {
                ConfigurationAdmin service = super.addingService(reference);
                if (active == null) {
                    try {
                        server.registerMBean(new AlertMBeanImpl(service), name);
                    } catch (JMException e) {
                        throw new IllegalStateException("Unable to register " + name, e);
                    }
                    // Set only after registration succeeds, so on a JMException active stays null.
                    active = service;
                }
                return service;
            }

            @Override
            public synchronized void removedService(ServiceReference<ConfigurationAdmin> reference,
                                                    ConfigurationAdmin service) {
                // Compared by identity: removing any other tracked service leaves the MBean
                // registered.
                if (service == active) {
                    try {
                        server.unregisterMBean(name);
                    } catch (JMException e) {
                        throw new IllegalStateException("Unable to unregister " + name, e);
                    }
                    active = null;
                }
                super.removedService(reference, service);
            }
        };
        tracker.open();
    }

    @Override
    public void stop(BundleContext context) {
        tracker.close();
    }

}
