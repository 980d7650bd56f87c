/*
 * Builds a pax-url based MavenResolver from a Hashtable whose keys are prefixed with the factory's
 * configuration PID. The resolver is pointed at one remote repository and a new temporary local
 * repository, with default and fallback repositories turned off. It then prints where args[0]
 * resolved to, or why resolution failed.
 */
package examples;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Hashtable;

import org.apache.karaf.features.spi.MavenResolver;
import org.apache.karaf.maven.resolver.paxurl.PaxUrlMavenResolverFactory;

/**
 * Does the part of the features service that loads the resolver plug-in: builds a resolver from
 * a configuration and resolves the {@code mvn:} URL given as first argument. The second argument
 * is the remote repository, a {@code file:} URL, by default the user's local Maven repository.
 * Artifacts are copied into a new, empty local repository.
 */
public final class MavenResolverExample {

    public static void main(String[] args) throws IOException {
        String remote = args.length > 1 ? args[1]
                : new File(System.getProperty("user.home"), ".m2/repository").toURI().toString();
        PaxUrlMavenResolverFactory factory = new PaxUrlMavenResolverFactory();
        String pid = factory.getConfigurationPid();
        Hashtable<String, String> configuration = new Hashtable<>();
        // A new temporary directory is created on every run and is not removed afterwards.
        configuration.put(pid + ".localRepository", Files.createTempDirectory("local-repository").toString());
        configuration.put(pid + ".repositories", remote + "@id=remote");
        // With no default repositories and no fallback, only the one remote repository is
        // consulted.
        configuration.put(pid + ".defaultRepositories", "");
        configuration.put(pid + ".useFallbackRepositories", "false");
        MavenResolver resolver = factory.create(configuration, pid);
        try {
            // args[0] is required: without it main throws ArrayIndexOutOfBoundsException.
            // Resolution IOExceptions are printed, but one from creating the temporary directory
            // propagates.
            System.out.println(resolver.resolve(args[0]));
        } catch (IOException e) {
            System.out.println("Unable to resolve " + args[0] + ": " + e.getMessage());
        }
    }
}
