/*
 * Creates Maven resolvers for Karaf's features SPI by building a pax-url-mvn resolver from a
 * configuration dictionary and wrapping it in PaxUrlMavenResolver.
 */
package org.apache.karaf.maven.resolver.paxurl;

import java.util.Dictionary;

import org.apache.karaf.features.spi.MavenResolver;
import org.apache.karaf.features.spi.MavenResolverFactory;
import org.ops4j.pax.url.mvn.MavenResolvers;

public class PaxUrlMavenResolverFactory implements MavenResolverFactory {

    /**
     * Same PID as the pax-url-mvn library, so callers read resolver settings from that
     * configuration.
     */
    public static final String PID = "org.ops4j.pax.url.mvn";

    @Override
    public String getConfigurationPid() {
        return PID;
    }

    /**
     * Property keys are looked up under the given prefix; each call returns a new resolver.
     */
    public MavenResolver create(Dictionary<String, String> configuration, String propertyPrefix) {
        return new PaxUrlMavenResolver(MavenResolvers.createMavenResolver(configuration, propertyPrefix));
    }

}
