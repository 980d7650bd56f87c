/*
 * Checks that a resolver made by PaxUrlMavenResolverFactory copies an artifact from a file-URI
 * repository in one temporary folder into a second temporary folder used as the local repository,
 * and that it reports an artifact absent from that repository as an IOException. Each test builds
 * a fresh resolver through resolver(), whose configuration keys all start with the factory's
 * configuration PID.
 */
package org.apache.karaf.maven.resolver.paxurl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Hashtable;

import org.apache.karaf.features.spi.MavenResolver;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PaxUrlMavenResolverFactoryTest {

    @TempDir
    Path remote;

    @TempDir
    Path local;

    private MavenResolver resolver() {
        PaxUrlMavenResolverFactory factory = new PaxUrlMavenResolverFactory();
        String pid = factory.getConfigurationPid();
        Hashtable<String, String> configuration = new Hashtable<>();
        configuration.put(pid + ".localRepository", local.toString());
        // The "@id=test" suffix gives the repository an id, in the pax-url repository list syntax.
        configuration.put(pid + ".repositories", remote.toUri() + "@id=test");
        // With no default repositories and no fallback, the temporary remote folder is the only
        // source, so the missing-artifact test cannot find the artifact elsewhere.
        configuration.put(pid + ".defaultRepositories", "");
        configuration.put(pid + ".useFallbackRepositories", "false");
        return factory.create(configuration, pid);
    }

    @Test
    void resolvesAnArtifactFromTheConfiguredRepository() throws IOException {
        // The Maven layout for mvn:org.example/demo/1.0, whose type defaults to jar, is
        // org/example/demo/1.0/demo-1.0.jar.
        Path jar = Files.createDirectories(remote.resolve("org/example/demo/1.0")).resolve("demo-1.0.jar");
        Files.writeString(jar, "demo content");

        File file = resolver().resolve("mvn:org.example/demo/1.0");

        // The file must sit under the local repository, which shows the resolver copied it there
        // rather than handing back the remote file.
        assertTrue(file.toPath().startsWith(local), file.toString());
        assertEquals("demo content", Files.readString(file.toPath()));
    }

    @Test
    void aMissingArtifactIsAnIOException() {
        IOException e = assertThrows(IOException.class, () -> resolver().resolve("mvn:org.example/missing/1.0"));
        // The message names the full groupId:artifactId:type:version coordinates, with the default
        // jar type filled in.
        assertTrue(e.getMessage().contains("org.example:missing:jar:1.0"), e.getMessage());
    }
}
