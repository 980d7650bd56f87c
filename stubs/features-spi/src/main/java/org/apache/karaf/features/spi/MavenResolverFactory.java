/*
 * Stand-in for the features service's MavenResolverFactory SPI, which no registry serves here
 * (see README.md).
 */
package org.apache.karaf.features.spi;

import java.util.Dictionary;

/**
 * Builds {@link MavenResolver}s from configuration.
 */
public interface MavenResolverFactory {

    /**
     * The pid of the configuration the resolvers are built from.
     */
    String getConfigurationPid();

    /**
     * Builds a resolver from the configuration's keys that start with {@code propertyPrefix}.
     */
    MavenResolver create(Dictionary<String, String> configuration, String propertyPrefix);
}
