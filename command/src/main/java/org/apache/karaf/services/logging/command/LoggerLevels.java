package org.apache.karaf.services.logging.command;

import java.io.IOException;
import java.util.Collections;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.osgi.framework.InvalidSyntaxException;
import org.osgi.service.cm.Configuration;
import org.osgi.service.cm.ConfigurationAdmin;

/**
 * Resolution and modification of logging levels using the {@code org.apache.karaf.logging}
 * configuration.
 *
 * Supports the Karaf root keys (@see ROOT_KEYS) but also the
 * {@code logger.<name>} / {@code logger.<name>.level} property formats. Lookup
 * of the level for a logger picks the most specific configured level, with the
 * ROOT logger as fallback.
 */
final class LoggerLevels {
	/**
	 * PID of the configuration holding the logging levels.
	 */
    static final String CONFIGURATION_PID = "org.apache.karaf.logging";

    /** The name of the root logger */
    static final String ROOT_LOGGER = "ROOT";
    
    /** The pseudo logger name that changes all levels */
    static final String ALL_LOGGER = "ALL";

    /** The pseudo-level name used to remove a level from the configuration 
     * (the logger then falls back to the level of its closest configured
     * ancestor, or the root logger level)
     */
    static final String DEFAULT_LEVEL = "DEFAULT";

    /**
     * Accepted level names, plus the "DEFAULT" pseudo level that just unsets the level.
     */
    static final List<String> LEVELS =
            List.of("OFF", "TRACE", "DEBUG", "INFO", "WARN", "ERROR", "FATAL", DEFAULT_LEVEL);

    /** Configuration keys holding the Karaf root level */
    private static final String[] ROOT_KEYS = {"level", "log.level", "rootLogger.level"};

    /** The prefix used for logger properties. */
    private static final String LOGGER_PREFIX = "logger.";
    
    /** The suffix used on level properties. */
    private static final String LEVEL_SUFFIX = ".level";

    private LoggerLevels() {
    }

    /**
     * Extracts the logger levels from the given configuration dictionary.
     *
     * @param config the configuration properties
     * @return a map associating each logger name to its configured level. The map
     *         always contains an entry associated to the root logger name
     *         ("ROOT") providing the configured root level or the system default.
     */
    static Map<String, String> getLevels(Dictionary<String, ?> config) {
        // Sorted by logger name. ROOT is put first, so a "logger.ROOT" key replaces the root level
        // in the result.
        Map<String, String> levels = new TreeMap<>();
        levels.put(ROOT_LOGGER, getRootLevel(config));
        // "logger.<name>.level" keys first, then "logger.<name>" keys, which
        // take precedence for the same logger
        for (boolean suffixed : new boolean[] {true, false}) {
            for (String key : Collections.list(config.keys())) {
                // Each key matches exactly one pass. For example, "logger.org.foo.level" yields
                // "org.foo" in the first pass, and "logger.org.foo" yields "org.foo" in the
                // second. The suffix is looked for after the prefix, so "logger.level" names the
                // logger "level".
                if (key.startsWith(LOGGER_PREFIX)
                        && key.substring(LOGGER_PREFIX.length()).endsWith(LEVEL_SUFFIX) == suffixed) {
                    String name = key.substring(LOGGER_PREFIX.length());
                    if (suffixed) {
                        name = name.substring(0, name.length() - LEVEL_SUFFIX.length());
                    }
                    Object level = config.get(key);
                    // Empty names and null values are skipped. Values are trimmed but not
                    // validated here.
                    if (!name.isEmpty() && level != null) {
                        levels.put(name, level.toString().trim());
                    }
                }
            }
        }
        return levels;
    }

    /**
     * Returns the effective level of the given logger : that is its own level,
     * or the one of its closest ancestor. For instance with : 
     * {@code test.sub} -> {@code test} -> {@code ROOT}.
     *
     * @param config the configuration properties
     * @param logger  the name of the logger.
     * @return the effective level.
     */
    static String getEffectiveLevel(Dictionary<String, ?> config, String logger) {
        Map<String, String> levels = getLevels(config);
        String name = logger;
        while (name != null) {
            String level = levels.get(name);
            if (level != null) {
                return level;
            }
            // Walks up one dot at a time, e.g. "a.b.c" -> "a.b" -> "a" -> ROOT. The idx > 0 test
            // ends the walk for a name that starts with a dot.
            int idx = name.lastIndexOf('.');
            name = idx > 0 ? name.substring(0, idx) : null;
        }
        return levels.get(ROOT_LOGGER);
    }

    /**
     * Finds the level of the root logger from the first root key present.
     * @param config containing the key/values levels
     * @return the found level, or the system level
     */
    private static String getRootLevel(Dictionary<String, ?> config) {
        // Keys are tried in ROOT_KEYS order, so "level" wins over "log.level" and
        // "rootLogger.level".
        for (String key : ROOT_KEYS) {
            Object level = config.get(key);
            if (level != null) {
                return level.toString().trim();
            }
        }
        // fallback to system configured level
        return System.getProperty("karaf.log.level", "INFO");
    }

    /**
     * Sets the level of the given logger in the given configuration dictionary.
     *
     * <p>The level is validated against {@link #LEVELS} (case-insensitive and
     * tolerant of whitespace). The special level name {@link #DEFAULT_LEVEL}
     * removes any existing level configured for the logger. Passing
     * {@code null} or {@link #ROOT_LOGGER} as logger name sets the root level
     * in the root keys already present, or in {@code level} when none is.
     *
     * <p>For loggers other than {@code ROOT}, following keys are updated if already present 
     * <i>{@code logger.<name>} and/or {@code logger.<name>.level}</i>;
     * <b>when neither exists, {@code logger.<name>}</b> is created (or
     * {@code logger.<name>.level} when the name itself ends with {@code .level}).
     *
     * @param config  the configuration properties, modified in place
     * @param logger  the name of the logger.
     * @param level   the level
     * @throws IllegalArgumentException if the level is not one of {@link #LEVELS}.
     * @throws IllegalStateException if the root logger level would be unset.
     */
    static void setLevel(Dictionary<String, Object> config, String logger, String level) {
        // Locale.ENGLISH keeps the upper-casing independent of the default locale, e.g. " debug "
        // -> "DEBUG".
        String lvl = level != null ? level.trim().toUpperCase(Locale.ENGLISH) : null;
        if (lvl == null || !LEVELS.contains(lvl)) {
            throw new IllegalArgumentException(
                    "Invalid log level " + level + ", expected one of " + String.join(", ", LEVELS));
        }
        // "root" in any case is the root logger.
        if (logger != null && !ROOT_LOGGER.equalsIgnoreCase(logger)) {
            String suffixedKey = LOGGER_PREFIX + logger + LEVEL_SUFFIX;
            // A logger name ending in ".level" only uses the suffixed key. For logger "a.level",
            // the plain key "logger.a.level" would be read back by getLevels as a level for logger
            // "a".
            String[] keys = logger.endsWith(LEVEL_SUFFIX) ? new String[] {suffixedKey}
                   : new String[] {LOGGER_PREFIX + logger, suffixedKey};
            // Both key forms are removed so neither remains to shadow the ancestor level.
            if (DEFAULT_LEVEL.equals(lvl)) {
                for (String key : keys) {
                    config.remove(key);
                }
            } else {
                set(config, lvl, keys);
            }
        } else {
            // Every lookup falls back on the root level, so it must always stay set.
            if (DEFAULT_LEVEL.equals(lvl)) {
                throw new IllegalStateException("Can not unset the ROOT logger");
            } else {
                set(config, lvl, ROOT_KEYS);
            }
        }
    }

    /**
     * Updates the given keys present in the dictionary, or creates the first key
     * if none of them is present.
     */
    private static void set(Dictionary<String, Object> config, String level, String... keys) {
        boolean updated = false;
        // Every key already present is updated, because a stale plain key would otherwise override
        // the new suffixed one in getLevels. When none is present, the first key is used: "level"
        // for ROOT, "logger.<name>" otherwise.
        for (String key : keys) {
            if (config.get(key) != null) {
                config.put(key, level);
                updated = true;
            }
        }
        if (!updated) {
            config.put(keys[0], level);
        }
    }

    /**
     * Retrieves the configuration with the given pid from the configuration
     * admin service as a dictionary, or {@code null} if none exists.
     */
    static Dictionary<String, Object> getProperties(ConfigurationAdmin configAdmin, String pid)
            throws IOException {
        try {
			Configuration[] configurations = configAdmin.listConfigurations(
			        "(service.pid=" + pid + ")");
			// Only the first matching configuration is read; null when none exists.
			return configurations != null && configurations.length > 0
			        ? configurations[0].getProcessedProperties(null) : null;
		} catch (InvalidSyntaxException e) {
			throw new IllegalStateException(e);
		}
    }

    /**
     * Returns the levels configured for the {@link #CONFIGURATION_PID} configuration,
     *
     * @param configAdmin the configuration admin service.
     * @return the logger name to level mapping.
     */
    static Map<String, String> getLevels(ConfigurationAdmin configAdmin) throws IOException {
        return getLevels(orEmpty(getProperties(configAdmin, CONFIGURATION_PID)));
    }

    /**
     * Returns the effective level of the given logger in the
     * {@link #CONFIGURATION_PID} configuration.
     *
     * @param configAdmin the configuration admin service.
     * @param logger  the name of the logger.
     * @return the effective level.
     */
    static String getEffectiveLevel(ConfigurationAdmin configAdmin, String logger)
            throws IOException {
        return getEffectiveLevel(orEmpty(getProperties(configAdmin, CONFIGURATION_PID)), logger);
    }

    /**
     * Sets the level of the given logger in the {@link #CONFIGURATION_PID}
     * configuration, creating it if necessary.
     *
     * @param configAdmin the configuration admin service.
     * @param logger  the name of the logger.
     * @param level   the level.
     */
    static void setLevel(ConfigurationAdmin configAdmin, String logger, String level)
            throws IOException {
        // getConfiguration creates the configuration when absent; a new one has null properties.
        Configuration configuration = configAdmin.getConfiguration(CONFIGURATION_PID, null);
        Dictionary<String, Object> properties = orEmpty(configuration.getProperties());
        setLevel(properties, logger, level);
        // update throws UnsupportedOperationException for a configuration that cannot be changed;
        // it is reported as an illegal state.
        try {
            configuration.update(properties);
        } catch (UnsupportedOperationException e) {
            throw new IllegalStateException(
                    "The " + CONFIGURATION_PID + " configuration can't be updated", e);
        }
    }

    private static Dictionary<String, Object> orEmpty(Dictionary<String, Object> properties) {
        return properties != null ? properties : new Hashtable<>();
    }
}
