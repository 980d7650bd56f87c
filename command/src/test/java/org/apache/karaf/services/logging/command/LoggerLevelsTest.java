/*
 * Tests the dictionary overloads of LoggerLevels. It covers which keys the levels are read from,
 * how a logger's effective level is found through its dotted ancestors, and how level keys are
 * written, updated or removed. Bad input must leave the dictionary untouched.
 */
package org.apache.karaf.services.logging.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Hashtable;
import java.util.Map;

import org.junit.jupiter.api.Test;

class LoggerLevelsTest {

    /**
     * Takes alternating keys and values; an odd number of arguments throws
     * ArrayIndexOutOfBoundsException.
     */
    private static Hashtable<String, Object> config(String... keyValues) {
        Hashtable<String, Object> config = new Hashtable<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            config.put(keyValues[i], keyValues[i + 1]);
        }
        return config;
    }

    @Test
    void levelsAreReadFromEitherKeyForm() {
        Hashtable<String, Object> config = config("log.level", "WARN", "rootLogger.level", "ERROR",
                "logger.a.level", "DEBUG", "logger.a", " TRACE ", "logger.b.c.level", "ERROR", "logger.", "INFO",
                "logger.level", "WARN", "service.pid", LoggerLevels.CONFIGURATION_PID);
        // ROOT comes out as WARN from log.level, not ERROR from rootLogger.level. Logger a is
        // TRACE, trimmed, even though logger.a.level says DEBUG. "logger." gives no entry,
        // "logger.level" gives a logger named level, and service.pid is ignored.
        assertEquals(Map.of("ROOT", "WARN", "a", "TRACE", "b.c", "ERROR", "level", "WARN"), LoggerLevels.getLevels(config));
        // An empty configuration still reports ROOT at INFO.
        assertEquals(Map.of("ROOT", "INFO"), LoggerLevels.getLevels(config()));
    }

    @Test
    void effectiveLevelWalksUpToTheClosestAncestor() {
        // Here the plain "level" key holds the root level. Logger b is set through its plain key
        // and b.c through its .level key.
        Hashtable<String, Object> config = config("level", "WARN", "logger.b", "DEBUG", "logger.b.c.level", "ERROR");
        // b.c.d.e stops at its closest ancestor b.c, while b.x stops at b. Matching is by dotted
        // segments, so bc and .b are not children of b and fall back to ROOT.
        assertEquals("ERROR", LoggerLevels.getEffectiveLevel(config, "b.c.d.e"));
        assertEquals("DEBUG", LoggerLevels.getEffectiveLevel(config, "b.x"));
        assertEquals("WARN", LoggerLevels.getEffectiveLevel(config, "bc"));
        assertEquals("WARN", LoggerLevels.getEffectiveLevel(config, ".b"));
        assertEquals("WARN", LoggerLevels.getEffectiveLevel(config, "ROOT"));
    }

    @Test
    void setLevelUpdatesExistingKeysOrCreatesThePlainOne() {
        Hashtable<String, Object> config = config("log.level", "INFO", "logger.a.level", "INFO");
        // An existing key is updated in place, trimmed and upper-cased, so logger.a.level becomes
        // DEBUG. A new logger gets the plain logger.<name> key, and "x.level" is taken as a name,
        // giving logger.x.level.level.
        LoggerLevels.setLevel(config, "a", " debug ");
        LoggerLevels.setLevel(config, "b", "WARN");
        LoggerLevels.setLevel(config, "x.level", "ERROR");
        // The root name matches in any case and updates the existing log.level key.
        LoggerLevels.setLevel(config, "root", "TRACE");
        assertEquals(config("log.level", "TRACE", "logger.a.level", "DEBUG", "logger.b", "WARN",
                "logger.x.level.level", "ERROR"), config);

        LoggerLevels.setLevel(config, null, "OFF");
        assertEquals("OFF", config.get("log.level"));
        // DEFAULT, in either case, removes the logger's key whichever form it was stored in.
        LoggerLevels.setLevel(config, "a", "default");
        LoggerLevels.setLevel(config, "b", "DEFAULT");
        assertEquals(config("log.level", "OFF", "logger.x.level.level", "ERROR"), config);
        // With no root key present, setting the root creates the plain "level" key.
        assertEquals(config("level", "INFO"), setRoot(config(), "INFO"));
    }

    private static Hashtable<String, Object> setRoot(Hashtable<String, Object> config, String level) {
        LoggerLevels.setLevel(config, null, level);
        return config;
    }

    @Test
    void badLevelsAndUnsettingRootAreRefused() {
        Hashtable<String, Object> config = config();
        // The JUL name WARNING is refused; only the listed names and DEFAULT are accepted.
        assertEquals("Invalid log level WARNING, expected one of OFF, TRACE, DEBUG, INFO, WARN, ERROR, FATAL, DEFAULT",
                assertThrows(IllegalArgumentException.class, () -> LoggerLevels.setLevel(config, "a", "WARNING")).getMessage());
        assertThrows(IllegalArgumentException.class, () -> LoggerLevels.setLevel(config, "a", null));
        assertThrows(IllegalStateException.class, () -> LoggerLevels.setLevel(config, "ROOT", "DEFAULT"));
        // All three failed calls leave the dictionary empty.
        assertEquals(config(), config);
    }
}
