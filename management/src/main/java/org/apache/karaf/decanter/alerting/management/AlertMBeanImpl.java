/*
 * Implements AlertMBean over ConfigurationAdmin, storing each pid's alerts as a String[] under the
 * alerts property of that pid's configuration. getAlerts and remove look the configuration up with
 * find, which never creates one, while add uses getConfiguration and so creates it when missing.
 * Both writers go through update, which reads the current alerts into an ordered set, applies the
 * change and writes an array back. Every failure is wrapped in MBeanException, the exception the
 * JMX operations declare.
 */
package org.apache.karaf.decanter.alerting.management;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Consumer;

import javax.management.MBeanException;
import javax.management.NotCompliantMBeanException;
import javax.management.StandardMBean;

import org.osgi.framework.InvalidSyntaxException;
import org.osgi.service.cm.Configuration;
import org.osgi.service.cm.ConfigurationAdmin;

/**
 * {@link AlertMBean} on ConfigurationAdmin: the alerts of a pid are the values of the
 * multi-valued property {@value #ALERTS} of the configuration with that pid.
 */
public class AlertMBeanImpl extends StandardMBean implements AlertMBean {

    static final String ALERTS = "alerts";

    private final ConfigurationAdmin configurationAdmin;

    public AlertMBeanImpl(ConfigurationAdmin configurationAdmin) throws NotCompliantMBeanException {
        // StandardMBean with the interface class exposes exactly AlertMBean's operations and
        // throws NotCompliantMBeanException if the class does not fit the interface.
        super(AlertMBean.class);
        this.configurationAdmin = configurationAdmin;
    }

    @Override
    public Set<String> getAlerts(String pid) throws MBeanException {
        try {
            Configuration configuration = find(pid);
            // A missing configuration, or one without properties yet, gives an empty set.
            return alerts(configuration != null ? configuration.getProperties() : null);
        } catch (Exception e) {
            throw new MBeanException(e, e.getMessage());
        }
    }

    @Override
    public void add(String pid, String alert) throws MBeanException {
        try {
            // getConfiguration with a null location creates the configuration if there is none;
            // adding an alert already present leaves the set unchanged but still stores it.
            update(configurationAdmin.getConfiguration(pid, null), alerts -> alerts.add(alert));
        } catch (Exception e) {
            throw new MBeanException(e, e.getMessage());
        }
    }

    @Override
    public void remove(String pid, String alert) throws MBeanException {
        try {
            Configuration configuration = find(pid);
            if (configuration != null) {
                // Without a configuration there is nothing to remove, and none is created.
                update(configuration, alerts -> alerts.remove(alert));
            }
        } catch (Exception e) {
            throw new MBeanException(e, e.getMessage());
        }
    }

    /**
     * Applies the change to the configuration's alerts and stores them.
     */
    private static void update(Configuration configuration, Consumer<Set<String>> change) throws IOException {
        Dictionary<String, Object> properties = configuration.getProperties();
        if (properties == null) {
            properties = new Hashtable<>();
        }
        // The set keeps the stored order and drops duplicates, so adding cpu, disk, cpu stores
        // [cpu, disk].
        Set<String> alerts = alerts(properties);
        change.accept(alerts);
        // Written back as a String[] whatever type was read, so after any update the property is
        // multi-valued.
        properties.put(ALERTS, alerts.toArray(new String[0]));
        configuration.update(properties);
    }

    /**
     * Returns the configuration with the pid, without creating one; {@code null} if there is none.
     * A pid that makes no valid filter is refused with an IllegalArgumentException, which, unlike
     * the framework's InvalidSyntaxException, a remote JMX client can read.
     */
    private Configuration find(String pid) throws IOException {
        try {
            // The pid goes into the filter unescaped, so a pid such as bad(pid makes the filter
            // invalid.
            Configuration[] configurations = configurationAdmin.listConfigurations("(service.pid=" + pid + ")");
            // listConfigurations returns null rather than an empty array when nothing matches;
            // otherwise only the first match is used.
            return configurations != null ? configurations[0] : null;
        } catch (InvalidSyntaxException e) {
            throw new IllegalArgumentException("Invalid pid " + pid + ": " + e.getMessage());
        }
    }

    private static Set<String> alerts(Dictionary<String, Object> properties) {
        Set<String> alerts = new LinkedHashSet<>();
        Object value = properties != null ? properties.get(ALERTS) : null;
        // Accepts a String[], any Collection with each element turned into text by String.valueOf,
        // or a single value, which becomes a one-element set.
        if (value instanceof String[]) {
            alerts.addAll(Arrays.asList((String[]) value));
        } else if (value instanceof Collection) {
            for (Object alert : (Collection<?>) value) {
                alerts.add(String.valueOf(alert));
            }
        } else if (value != null) {
            alerts.add(value.toString());
        }
        return alerts;
    }

}
