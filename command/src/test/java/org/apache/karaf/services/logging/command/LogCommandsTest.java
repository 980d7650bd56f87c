/*
 * Runs the log shell commands end to end. An embedded Felix framework with the configuration admin
 * bundle provides one real ConfigurationAdmin, which all tests share. Each command is built by
 * hand with the fields the shell would inject, and run captures what it prints. Log entries come
 * from a TestLog owned by the test instance, so each test method starts with an empty log.
 */
package org.apache.karaf.services.logging.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.apache.felix.cm.PersistenceManager;
import org.apache.felix.framework.Felix;
import org.apache.karaf.shell.api.action.Action;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.ServiceRegistration;
import org.osgi.service.cm.ConfigurationAdmin;
import org.osgi.service.log.LogReaderService;

class LogCommandsTest {

    @TempDir
    static Path cache;

    static Felix framework;
    static BundleContext context;
    static ConfigurationAdmin configurationAdmin;

    /**
     * JUnit creates a new test instance per method by default, so every test gets a fresh log and
     * handler.
     */
    private final TestLog log = new TestLog();

    @BeforeAll
    static void startFramework() throws Exception {
        // The extra system packages export the log and cm APIs from the test class path, so the
        // bundle's ConfigurationAdmin and the test use the same interface classes. Without this,
        // the service object could not be assigned to the field.
        framework = new Felix(Map.of(
                Constants.FRAMEWORK_STORAGE, cache.toString(),
                Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT,
                Constants.FRAMEWORK_SYSTEMPACKAGES_EXTRA, "org.osgi.service.log;version=1.5.0,org.osgi.service.cm;version=1.6.0"));
        framework.start();
        context = framework.getBundleContext();
        // Installs and starts the bundle whose jar holds Felix's PersistenceManager, which is what
        // registers ConfigurationAdmin.
        context.installBundle(PersistenceManager.class.getProtectionDomain().getCodeSource().getLocation().toString()).start();
        configurationAdmin = context.getService(context.getServiceReference(ConfigurationAdmin.class));
    }

    @AfterAll
    static void stopFramework() throws Exception {
        framework.stop();
        // Waits at most 10 seconds for the framework to shut down.
        framework.waitForStop(10_000);
    }

    private static String run(Action action) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // The commands print to System.out, so it is swapped for an auto-flushing capture stream.
        // The finally block restores it even when execute throws, as the invalid-level cases do.
        System.setOut(new PrintStream(captured, true, StandardCharsets.UTF_8));
        try {
            action.execute();
        } finally {
            System.setOut(out);
        }
        // Platform line separators are turned into \n so the expected strings hold on every
        // operating system.
        return captured.toString(StandardCharsets.UTF_8).replace(System.lineSeparator(), "\n");
    }

    private static LogGet get(String logger) {
        LogGet get = new LogGet();
        get.configurationAdmin = configurationAdmin;
        get.logger = logger;
        return get;
    }

    private static LogSet set(String level, String logger) {
        LogSet set = new LogSet();
        set.configurationAdmin = configurationAdmin;
        set.level = level;
        set.logger = logger;
        return set;
    }

    @Test
    void displayShowsTheLastEntriesAtOrAboveTheLevel() throws Exception {
        // The entries are logged as INFO, WARNING, SEVERE (with an exception) and FINE, which the
        // handler maps to INFO, WARN, ERROR and DEBUG.
        log.entry(Level.INFO, "org.display", "one");
        log.entry(Level.WARNING, "org.display", "two");
        LogRecord failure = new LogRecord(Level.SEVERE, "three");
        failure.setThrown(new IllegalStateException("boom"));
        log.publish(failure);
        log.entry(Level.FINE, "org.display", "four");

        DisplayLog display = new DisplayLog();
        display.logReaderService = log.service;
        String all = run(display);
        // Only lines containing " | " come from the default pattern, so the stack trace lines of
        // the third entry are not counted.
        assertEquals(4, all.lines().filter(line -> line.contains(" | ")).count(), all);
        assertTrue(all.contains("| INFO  | org.display | one\n"), all);

        // The last three entries are two, three and four. The warn level then drops four, which is
        // DEBUG, leaving two formatted lines plus the exception's trace.
        display.entries = 3;
        display.level = "warn";
        display.pattern = "%p %m%n";
        String last = run(display);
        assertTrue(last.startsWith("WARN two\nERROR three\njava.lang.IllegalStateException: boom\n"), last);
        assertFalse(last.contains("four"), last);

        // getMinLevel throws before the loop, so nothing is printed for this run.
        display.level = "FOO";
        assertTrue(assertThrows(IllegalArgumentException.class, () -> run(display)).getMessage()
                .startsWith("Invalid log level FOO"));
    }

    @Test
    void tailShowsTheBacklogThenNewEntriesUntilTheServiceGoes() throws Exception {
        // The registration gives the tail a service whose unregistration it can observe. The test
        // expects the tail to end when the registration is removed.
        ServiceRegistration<LogReaderService> registration = context.registerService(LogReaderService.class, log.service, null);
        log.entry(Level.INFO, "org.tail", "backlog");
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        PrintStream consoleStream = new PrintStream(console, true, StandardCharsets.UTF_8);
        LogTail tail = new LogTail();
        tail.logReaderService = log.service;
        tail.bundleContext = context;
        tail.session = () -> consoleStream;
        tail.pattern = "%m%n";
        // execute blocks while tailing, so it runs on its own thread, and its checked exceptions
        // are rethrown unchecked.
        Thread thread = new Thread(() -> {
            try {
                tail.execute();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        thread.start();
        // waitFor polls at most 100 times at 50 ms intervals, about 5 seconds. It returns quietly
        // on timeout, so a missing line shows up as a failure of the final assertEquals.
        waitFor(console, "backlog");
        log.entry(Level.INFO, "org.tail", "live");
        waitFor(console, "live");
        registration.unregister();
        thread.join(5_000);

        assertFalse(thread.isAlive());
        assertEquals("backlog\nlive\nStopping tail as the log service was unregistered.\n\n",
                console.toString(StandardCharsets.UTF_8).replace(System.lineSeparator(), "\n"));
    }

    private static void waitFor(ByteArrayOutputStream console, String text) throws InterruptedException {
        for (int i = 0; i < 100 && !console.toString(StandardCharsets.UTF_8).contains(text); i++) {
            Thread.sleep(50);
        }
    }

    @Test
    void getAndSetLevelsInConfigurationAdmin() throws Exception {
        // org.example.sub has no level of its own and inherits DEBUG from org.example. ROOT
        // reports INFO while it is unset.
        run(set("debug", "org.example"));
        assertEquals("DEBUG\n", run(get("org.example.sub")));
        assertEquals("INFO\n", run(get(null)));

        run(set("WARN", null));
        assertEquals("ROOT: WARN\norg.example: DEBUG\n", run(get("ALL")));

        run(set("ERROR", "ALL"));
        assertEquals("ROOT: ERROR\norg.example: ERROR\n", run(get("ALL")));

        // Once org.example is unset, its child falls back to the ROOT level. The root value is
        // stored under the plain "level" key of the configuration.
        run(set("DEFAULT", "org.example"));
        assertEquals("ERROR\n", run(get("org.example.sub")));
        assertEquals("ERROR", LoggerLevels.getProperties(configurationAdmin, LoggerLevels.CONFIGURATION_PID).get("level"));

        assertTrue(assertThrows(IllegalArgumentException.class, () -> run(set("FOO", null))).getMessage()
                .startsWith("Invalid log level FOO, expected one of OFF, TRACE"));
        // "root" in lower case still names the root logger, and unsetting it is refused.
        assertEquals("Can not unset the ROOT logger",
                assertThrows(IllegalStateException.class, () -> run(set("DEFAULT", "root"))).getMessage());
    }
}
