/*
 * Adapts a pax-url-aether MavenResolver to Karaf's features MavenResolver interface: resolve
 * passes the URL straight through and returns the resulting File, letting any IOException
 * propagate unchanged.
 */
package org.apache.karaf.maven.resolver.paxurl;

import java.io.File;
import java.io.IOException;

import org.apache.karaf.features.spi.MavenResolver;

/**
 * A {@link MavenResolver} that hands each call to a pax-url-aether resolver.
 */
public class PaxUrlMavenResolver implements MavenResolver {

    private final org.ops4j.pax.url.mvn.MavenResolver resolver;

    public PaxUrlMavenResolver(org.ops4j.pax.url.mvn.MavenResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public File resolve(String url) throws IOException {
        return resolver.resolve(url);
    }

}
