/*
 * JMX management interface with operations that list, add and remove alert strings under a given
 * pid.
 */
package org.apache.karaf.decanter.alerting.management;

import java.util.Set;

import javax.management.MBeanException;

public interface AlertMBean {

    /**
     * Every operation declares MBeanException, so callers must handle or propagate failures.
     */
    public Set<String> getAlerts(String pid) throws MBeanException;

    public void add(String pid, String alert) throws MBeanException;

    public void remove(String pid, String alert) throws MBeanException;

}
