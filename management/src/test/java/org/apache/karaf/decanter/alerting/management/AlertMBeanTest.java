/*
 * Runs the Activator inside an embedded Felix framework with the Felix ConfigurationAdmin bundle
 * installed from the class path, then calls the MBean by name through the platform MBeanServer as
 * a JMX client would. start brings up the framework, then ConfigurationAdmin, then the activator,
 * so its tracker finds the service at once; stop reverses this so the MBean is unregistered before
 * the framework goes down and the next test can register the same name again.
 */
package org.apache.karaf.decanter.alerting.management;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.management.ManagementFactory;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.management.MBeanException;
import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.apache.felix.cm.PersistenceManager;
import org.apache.felix.framework.Felix;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.Bundle;
import org.osgi.framework.Constants;
import org.osgi.service.cm.ConfigurationAdmin;

class AlertMBeanTest {

    private static final String[] SIGNATURE = {String.class.getName(), String.class.getName()};

    @TempDir
    Path cache;

    private final MBeanServer server = ManagementFactory.getPlatformMBeanServer();
    private final Activator activator = new Activator();
    private ObjectName name;
    private Felix framework;
    private Bundle configAdminBundle;

    @BeforeEach
    void start() throws Exception {
        framework = new Felix(Map.of(
                Constants.FRAMEWORK_STORAGE, cache.toString(),
                Constants.FRAMEWORK_SYSTEMPACKAGES_EXTRA, "org.osgi.service.cm;version=1.6.0"));
        framework.start();
        configAdminBundle = framework.getBundleContext().installBundle(
                PersistenceManager.class.getProtectionDomain().getCodeSource().getLocation().toString());
        configAdminBundle.start();
        activator.start(framework.getBundleContext());
        name = new ObjectName("org.apache.karaf.decanter.alerting.management:type=alert");
    }

    @AfterEach
    void stop() throws Exception {
        activator.stop(framework.getBundleContext());
        framework.stop();
        framework.waitForStop(10_000);
    }

    private Object invoke(String operation, Object... args) throws Exception {
        // The signature is cut to the number of arguments: one String for getAlerts, two for add
        // and remove.
        return server.invoke(name, operation, args, List.of(SIGNATURE).subList(0, args.length).toArray(new String[0]));
    }

    @Test
    void alertsAreKeptInTheConfigurationOfThePid() throws Exception {
        assertEquals(Set.of(), invoke("getAlerts", "my.pid"));
        ConfigurationAdmin configurationAdmin = framework.getBundleContext().getService(
                framework.getBundleContext().getServiceReference(ConfigurationAdmin.class));
        // Reading alerts for an unknown pid must not create a configuration, which this null from
        // listConfigurations confirms.
        assertEquals(null, configurationAdmin.listConfigurations(null));

        invoke("add", "my.pid", "cpu");
        invoke("add", "my.pid", "disk");
        // The repeated cpu is dropped and the stored array keeps insertion order.
        invoke("add", "my.pid", "cpu");
        assertEquals(Set.of("cpu", "disk"), invoke("getAlerts", "my.pid"));
        assertEquals(List.of("cpu", "disk"), List.of((String[]) configurationAdmin.getConfiguration("my.pid", null)
                .getProperties().get("alerts")));

        invoke("remove", "my.pid", "cpu");
        // Removing from a pid without a configuration is accepted and does nothing.
        invoke("remove", "other.pid", "cpu");
        assertEquals(Set.of("disk"), invoke("getAlerts", "my.pid"));
        assertEquals(Set.of(), invoke("getAlerts", "other.pid"));
    }

    @Test
    void failuresReachTheClientAsMBeanException() throws Exception {
        MBeanException refused = assertThrows(MBeanException.class, () -> invoke("getAlerts", "bad(pid"));
        Throwable cause = refused;
        // The IllegalArgumentException from find may be wrapped more than once on its way through
        // the MBeanServer, so the loop walks to the innermost cause.
        while (cause.getCause() != null) {
            cause = cause.getCause();
        }
        assertTrue(cause instanceof IllegalArgumentException, cause.toString());
        assertTrue(cause.getMessage().startsWith("Invalid pid bad(pid"), cause.getMessage());

        // Stopping the ConfigurationAdmin bundle makes the tracker unregister the MBean; starting
        // it again registers a new one.
        configAdminBundle.stop();
        assertFalse(server.isRegistered(name));
        configAdminBundle.start();
        assertTrue(server.isRegistered(name));

        // With a null ConfigurationAdmin the NullPointerException inside add still reaches the
        // caller as MBeanException.
        AlertMBean withoutConfigurationAdmin = new AlertMBeanImpl(null);
        assertThrows(MBeanException.class, () -> withoutConfigurationAdmin.add("my.pid", "cpu"));
    }
}
