/*
 * Stand-in for the features service's MavenResolver SPI, which no registry serves here (see
 * README.md).
 */
package org.apache.karaf.features.spi;

import java.io.File;
import java.io.IOException;

/**
 * Resolves Maven artifacts to local files.
 */
public interface MavenResolver {

    /**
     * Resolves an {@code mvn:} URL, such as {@code mvn:group/artifact/version}, to a local file.
     *
     * @throws IOException if the artifact can't be resolved
     */
    File resolve(String url) throws IOException;
}
