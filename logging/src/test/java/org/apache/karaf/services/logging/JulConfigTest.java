/*
 * Drives JulConfig end to end against java.util.logging: each test writes a configuration into a
 * temporary etc directory, points Karaf system properties at it, calls init with a fresh
 * LogReaderServiceImpl, then logs through real Loggers and reads the resulting files or captured
 * stderr. update is called directly with a dictionary, and with null for a deleted configuration.
 * tearDown closes the JulConfig and clears the properties, because loggers and system properties
 * are JVM-wide and would otherwise leak from one test into the next.
 */
package org.apache.karaf.services.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JulConfigTest {

    @TempDir
    Path dir;

    private final JulConfig julConfig = new JulConfig();

    @AfterEach
    void tearDown() {
        julConfig.close();
        // Every property here is set by some test below; leaving one set would change the paths or
        // substitutions seen by later tests in the same JVM.
        for (String name : new String[] {"karaf.etc", "karaf.base", "karaf.log", "karaf.data", "test.name"}) {
            System.clearProperty(name);
        }
    }

    /**
     * The configuration file must exist before init reads it; karaf.log is set so the default file
     * ends up as dir/log/karaf.log, which the tests read.
     */
    private void start(String cfg) throws IOException {
        Path etc = Files.createDirectories(dir.resolve("etc"));
        Files.writeString(etc.resolve("org.apache.karaf.logging.cfg"), cfg);
        System.setProperty("karaf.etc", etc.toString());
        System.setProperty("karaf.log", dir.resolve("log").toString());
        julConfig.init(new LogReaderServiceImpl());
    }

    private String read(String name) throws IOException {
        return Files.readString(dir.resolve(name), StandardCharsets.UTF_8);
    }

    @Test
    void recordsReachKarafLogFilteredByLevels() throws IOException {
        // Root level WARN, org.foo at DEBUG and org.bar at ERROR: org.other passes only WARNING,
        // org.foo.sub inherits FINE so FINER is dropped, and org.bar drops WARNING even though its
        // key has no .level suffix.
        start("level=WARN\nlogger.org.foo.level=DEBUG\nlogger.org.bar=ERROR\n");
        Logger.getLogger("org.other").info("hidden info");
        Logger.getLogger("org.other").warning("shown warning");
        Logger.getLogger("org.foo.sub").fine("shown debug");
        Logger.getLogger("org.foo.sub").finer("hidden trace");
        Logger.getLogger("org.bar").warning("hidden bar");

        String log = read("log/karaf.log");
        assertTrue(log.contains("| WARN  | org.other | shown warning"), log);
        assertTrue(log.contains("| DEBUG | org.foo.sub | shown debug"), log);
        assertFalse(log.contains("hidden"), log);
        // Exactly two lines means no filtered record and no multi-line format slipped into the
        // file.
        assertEquals(2, log.lines().count());
    }

    @Test
    void consoleGetsRecordsAtItsLevel() throws IOException {
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // stderr is swapped before start so whatever init binds to System.err writes into the
        // buffer; the finally restores it even if logging throws.
        System.setErr(new PrintStream(captured, true, StandardCharsets.UTF_8));
        try {
            start("console.level=WARN\n");
            Logger.getLogger("org.console").info("file only");
            // SEVERE shows as ERROR and the thrown exception follows it; the INFO record above is
            // below console.level WARN and so never reaches the console.
            Logger.getLogger("org.console").log(Level.SEVERE, "on the console", new IllegalStateException("boom"));
        } finally {
            System.setErr(err);
        }
        String console = captured.toString(StandardCharsets.UTF_8);
        assertTrue(console.contains("| ERROR | org.console | on the console"), console);
        assertTrue(console.contains("java.lang.IllegalStateException: boom"), console);
        assertFalse(console.contains("file only"), console);
    }

    @Test
    void firstConfigurationComesFromKarafBaseEtcWithSubstitution() throws IOException {
        Path etc = Files.createDirectories(dir.resolve("etc"));
        // No karaf.etc is set, so the file is found under karaf.base/etc; test.name is unset, so
        // its default ${missing:-fallback} is expanded in turn, giving dir/custom/fallback.log,
        // and log.level DEBUG lets the FINE record through.
        Files.writeString(etc.resolve("org.apache.karaf.logging.cfg"),
                "file = ${karaf.base}/custom/${test.name:-${missing:-fallback}}.log\nlog.level = DEBUG\n");
        System.setProperty("karaf.base", dir.toString());
        julConfig.init(new LogReaderServiceImpl());
        Logger.getLogger("org.base").fine("from base");

        assertTrue(read("custom/fallback.log").contains("from base"));
    }

    @Test
    void configurationAdminReconfiguresAndDeletionFallsBackToDefaults() throws IOException {
        start("");
        Logger logger = Logger.getLogger("org.managed");
        Hashtable<String, Object> properties = new Hashtable<>();
        // rootLogger.level sets the root logger, ERROR becoming SEVERE, and the padded " TRACE "
        // is trimmed before it maps to FINEST.
        properties.put("rootLogger.level", "ERROR");
        properties.put("logger.org.managed.level", " TRACE ");
        properties.put("file.maxSize", "1MB");
        julConfig.update(properties);
        assertEquals(Level.FINEST, logger.getLevel());
        assertEquals(Level.SEVERE, Logger.getLogger("").getLevel());

        // A null dictionary means the configuration was deleted: the per-logger level is cleared
        // back to inheriting, the root returns to INFO, and the default file keeps receiving
        // records.
        julConfig.update(null);
        assertNull(logger.getLevel());
        assertEquals(Level.INFO, Logger.getLogger("").getLevel());
        logger.info("after delete");
        assertTrue(read("log/karaf.log").contains("after delete"));
    }

    @Test
    void limitsChangeOnTheSameFile() throws IOException {
        // Starts with the default size limit; the update below names the same file but a 10-byte
        // limit, and the assertion after it shows that applying the new limit does not roll the
        // existing content at once.
        start("file.maxBackupIndex=3\n");
        Logger logger = Logger.getLogger("org.limits");
        logger.info("first");
        Hashtable<String, Object> properties = new Hashtable<>();
        properties.put("file", dir.resolve("log/karaf.log").toString());
        properties.put("file.maxSize", "10");
        properties.put("file.maxBackupIndex", "3");
        julConfig.update(properties);
        assertFalse(Files.exists(dir.resolve("log/karaf.log.1")));

        // The record is written before the size is checked, so "second" lands beside "first" and
        // then the whole file rolls to .1, leaving karaf.log empty.
        logger.info("second");
        assertTrue(read("log/karaf.log.1").contains("first"));
        assertTrue(read("log/karaf.log.1").contains("second"));
        assertEquals("", read("log/karaf.log"));
    }

    @Test
    void parseLevelMapsLog4jAndJulNames() {
        // Log4j names match case-insensitively after trimming (TRACE to FINEST, DEBUG to FINE,
        // DEFAULT to INFO, WARN to WARNING, FATAL to SEVERE), JUL names and numbers are accepted
        // too, and anything else, blank included, yields the given default.
        assertEquals(Level.FINEST, JulConfig.parseLevel("trace", Level.OFF));
        assertEquals(Level.FINE, JulConfig.parseLevel(" DEBUG ", Level.OFF));
        assertEquals(Level.INFO, JulConfig.parseLevel("DEFAULT", Level.OFF));
        assertEquals(Level.WARNING, JulConfig.parseLevel("warn", Level.OFF));
        assertEquals(Level.SEVERE, JulConfig.parseLevel("FATAL", Level.OFF));
        assertEquals(Level.FINER, JulConfig.parseLevel("FINER", Level.OFF));
        assertEquals(800, JulConfig.parseLevel("800", Level.OFF).intValue());
        assertEquals(Level.CONFIG, JulConfig.parseLevel("nonsense", Level.CONFIG));
        assertEquals(Level.CONFIG, JulConfig.parseLevel(" ", Level.CONFIG));
    }

    @Test
    void parseSizeReadsUnits() {
        // K or KB, MB and GB are case-insensitive multiples of 1024 and whitespace is trimmed;
        // unparsable text or null returns the default. The 2GB expectation is computed in long
        // because 2147483648 exceeds the int range.
        assertEquals(10, JulConfig.parseSize("10", 1));
        assertEquals(10 * 1024, JulConfig.parseSize("10kb", 1));
        assertEquals(10 * 1024, JulConfig.parseSize("10K", 1));
        assertEquals(3L * 1024 * 1024, JulConfig.parseSize(" 3MB ", 1));
        assertEquals(2L * 1024 * 1024 * 1024, JulConfig.parseSize("2GB", 1));
        assertEquals(7, JulConfig.parseSize("ten MB", 7));
        assertEquals(7, JulConfig.parseSize(null, 7));
    }

    @Test
    void substituteExpandsSystemProperties() {
        System.setProperty("test.name", "value");
        // ${name} takes the system property, ${name:-default} falls back to a default that may
        // itself nest, an unset property without default stays literal, and an unclosed ${ is left
        // untouched.
        assertEquals("a/value/b", JulConfig.substitute("a/${test.name}/b"));
        assertEquals("value", JulConfig.substitute("${test.name:-x}"));
        assertEquals("x", JulConfig.substitute("${missing:-${other:-x}}"));
        assertEquals("${missing}/value", JulConfig.substitute("${missing}/${test.name}"));
        assertEquals("${test.name", JulConfig.substitute("${test.name"));
    }
}
