/*
 * Stand-in for the container that hosts the bundles of the logging, command and
 * management parts, which is not rebuilt here (see README.md): it starts an embedded Felix
 * framework with the bundles found in the "bundles" folder beside its classes, then runs the
 * line shell on standard input until its end.
 */
package stubs.container;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.felix.framework.Felix;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.framework.Constants;

public final class Launcher {

    private static final Logger LOGGER = Logger.getLogger(Launcher.class.getName());

    /** The logging back end, started first so that the log holds the start of the others. */
    static final String LOGGING_BUNDLE = "local.parts.logging";

    /** The shell API stand-in, which the commands import from the system bundle. */
    static final String SHELL_API_PACKAGES = "org.apache.karaf.shell.api.action;version=1.0.0,"
            + "org.apache.karaf.shell.api.action.lifecycle;version=1.0.0,"
            + "org.apache.karaf.shell.api.console;version=1.0.0";

    private Launcher() {
    }

    public static void main(String[] args) throws Exception {
        run(System.in);
        System.exit(0);
    }

    /**
     * Starts the framework and its bundles, runs the shell on the input, then stops the framework.
     */
    static void run(InputStream in) throws Exception {
        if (System.getProperty("karaf.data") == null) {
            System.setProperty("karaf.data", "data");
        }
        Map<String, String> properties = new HashMap<>(Map.of(
                Constants.FRAMEWORK_STORAGE, new File(System.getProperty("karaf.data"), "cache").getPath(),
                Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT,
                Constants.FRAMEWORK_SYSTEMPACKAGES_EXTRA, SHELL_API_PACKAGES,
                // Felix FileInstall loads the etc folder's .cfg files into ConfigurationAdmin at its
                // start, as the real container does, and writes no change back to them.
                "felix.fileinstall.enableConfigSave", "false",
                "felix.fileinstall.noInitialDelay", "true"));
        if (System.getProperty("karaf.etc") != null) {
            properties.put("felix.fileinstall.dir", System.getProperty("karaf.etc"));
        }
        Felix framework = new Felix(properties);
        framework.start();
        try {
            BundleContext context = framework.getBundleContext();
            File[] jars = bundlesFolder().listFiles((dir, name) -> name.endsWith(".jar"));
            Arrays.sort(jars);
            List<Bundle> bundles = new ArrayList<>();
            for (File jar : jars) {
                bundles.add(context.installBundle(jar.toURI().toString()));
            }
            // The sort key is false only for the logging bundle, and false orders before true, so
            // that bundle starts first; because the sort is stable, the other bundles keep their
            // jar file-name order, whereas Karaf starts its bundles by the start levels in its
            // startup configuration.
            bundles.sort(Comparator.comparing(bundle -> !LOGGING_BUNDLE.equals(bundle.getSymbolicName())));
            for (Bundle bundle : bundles) {
                try {
                    bundle.start();
                    LOGGER.info("Started bundle " + bundle.getSymbolicName() + " " + bundle.getVersion());
                } catch (BundleException e) {
                    LOGGER.log(Level.SEVERE, "Unable to start bundle " + bundle.getLocation(), e);
                }
            }
            new Shell(context).run(in);
        } finally {
            framework.stop();
            framework.waitForStop(10_000);
        }
    }

    private static File bundlesFolder() throws Exception {
        Path classes = Path.of(Launcher.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        return classes.resolveSibling("bundles").toFile();
    }
}
