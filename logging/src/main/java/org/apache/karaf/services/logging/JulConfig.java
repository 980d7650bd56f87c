/*
 * Sets up java.util.logging for the whole JVM. init saves the root logger and its level, resets
 * the LogManager, attaches a KarafLogHandler that feeds the log reader service, and then applies
 * settings read from a properties file in the etc directory. update replaces those settings with
 * ConfigurationAdmin properties, and a null dictionary after a non-null one restores the defaults.
 * close removes the handlers, clears the logger levels and restores the saved root level. The
 * synchronized methods share rootLogger, the handlers and the map of configured loggers; a null
 * rootLogger means init has not run or close has, so update and close then do nothing.
 */
package org.apache.karaf.services.logging;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.logging.ConsoleHandler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

/**
 * Configures the JDK logging API used as logging backend of Karaf.
 * The configuration is taken from the property file {@code etc/org.apache.karaf.logging.cfg} when the
 * logging bundle is started. Afterwards it can be reconfigured via ConfigurationAdmin with the PID
 * {@code org.apache.karaf.logging}.
 * 
 * Most prominently it configures a {@link RollingFileHandler} that writes to {@code data/log/karaf.log}
 * by default.
 * <p>
 * The {@code logger.<name>.level} configuration properties are used to configure loggers.
 */
public class JulConfig {

    /**
     * 10 * 1024 * 1024 = 10485760 bytes, used when file.maxSize is absent or cannot be parsed.
     */
    static final long DEFAULT_MAX_SIZE = 10 * 1024 * 1024;
    /**
     * Number of numbered backups kept on roll-over, so by default karaf.log.1 through karaf.log.5.
     */
    static final int DEFAULT_MAX_BACKUP_INDEX = 5;

    private static final String LOGGER_PREFIX = "logger.";
    private static final String LEVEL_SUFFIX = ".level";

    /**
     * Loggers whose level this class has set, keyed by name, so they can be reset when they leave
     * the configuration or on close. Holding them here also keeps strong references, so the JUL
     * LogManager cannot collect them and lose the level.
     */
    private final Map<String, Logger> configuredLoggers = new HashMap<>();

    private Logger rootLogger;
    /**
     * Root level seen before init; close puts it back.
     */
    private Level previousRootLevel;
    /**
     * Set once update gets a non-null dictionary, so that a later null (configuration deleted)
     * triggers a fall-back to defaults, while a null that arrives before any configuration leaves
     * the file-based settings in place.
     */
    private boolean managed;

    private ConsoleHandler consoleHandler;
    private RollingFileHandler fileHandler;
    private KarafLogHandler karafLogHandler;

    public synchronized void init(LogReaderServiceImpl logReaderService) {
        rootLogger = Logger.getLogger("");
        // Must be read before reset, because LogManager.reset removes all handlers and resets the
        // root level.
        previousRootLevel = rootLogger.getLevel();
        
        // clear any first-level default config
        LogManager.getLogManager().reset();
        
        // forward any logging to the Karaf log handler backed by the log reader service
        karafLogHandler = new KarafLogHandler(logReaderService);
        // The handler accepts everything, so filtering is decided only by logger levels.
        karafLogHandler.setLevel(Level.ALL);
        rootLogger.addHandler(karafLogHandler);
        
        // Runs after the Karaf handler is attached, so the initial settings only add console and
        // file handlers next to it.
        apply(loadInitialConfiguration());
    }

    /**
     * Applies the configuration given as ConfigurationAdmin properties.
     *
     * @param properties {@code null} values are ignored
     */
    public synchronized void update(Dictionary<String, ?> properties) {
        // Ignored before init and after close.
        if (rootLogger == null) {
            return;
        }
        Map<String, String> config = new HashMap<>();
        // A null dictionary means there is no configuration. Applying the empty map gives the
        // built-in defaults from system properties, not the values from the etc file.
        if (properties == null) {
            if (managed) {
                managed = false;
                // the config was removed, so we fall back to the defaults
                apply(config);
            }
            return;
        }
        managed = true;
        for (Enumeration<String> keys = properties.keys(); keys.hasMoreElements();) {
            String key = keys.nextElement();
            Object value = properties.get(key);
            if (value != null) {
                // Null values are skipped; the others are converted with toString, trimmed and
                // then passed through ${...} expansion, as the file values are.
                config.put(key, substitute(value.toString().trim()));
            }
        }
        apply(config);
    }

    public synchronized void close() {
        if (rootLogger == null) {
            return;
        }

        // A null level makes each logger inherit from its parent again.
        for (Logger logger : configuredLoggers.values()) {
            logger.setLevel(null);
        }
        configuredLoggers.clear();
        
        // Each handler is detached before it is closed, so no record is published to a closed
        // handler.
        if (karafLogHandler != null) {
            rootLogger.removeHandler(karafLogHandler);
            karafLogHandler.close();
            karafLogHandler = null;
        }
        if (consoleHandler != null) {
            rootLogger.removeHandler(consoleHandler);
            consoleHandler.close();
            consoleHandler = null;
        }
        if (fileHandler != null) {
            rootLogger.removeHandler(fileHandler);
            fileHandler.close();
            fileHandler = null;
        }
        rootLogger.setLevel(previousRootLevel);

        // prevent further changes
        rootLogger = null;
    }

    private Map<String, String> loadInitialConfiguration() {
        Map<String, String> config = new HashMap<>();
        // The etc directory comes from karaf.etc or else karaf.base/etc. If neither is set, or the
        // file is missing, the map stays empty and apply uses the defaults.
        String etc = System.getProperty("karaf.etc");
        if (etc == null && System.getProperty("karaf.base") != null) {
            etc = System.getProperty("karaf.base") + File.separator + "etc";
        }
        if (etc != null) {
            File karafLoggingCfg = new File(etc, "org.apache.karaf.logging.cfg");
            if (karafLoggingCfg.isFile()) {
                Properties props = new Properties();
                // We use plain Java IO API, no FileInstall here
                try (InputStream is = new FileInputStream(karafLoggingCfg)) {
                    // If reading fails, the error is printed and the keys parsed before the
                    // failure are still applied by the loop below.
                    props.load(is);
                } catch (Exception e) {
                    System.err.println("Failed to read " + karafLoggingCfg + ": " + e.getMessage());
                }
                for (String key : props.stringPropertyNames()) {
                    config.put(key, substitute(props.getProperty(key).trim()));
                }
            }
        }
        return config;
    }

    private void apply(Map<String, String> config) {
        // The first non-null of level, log.level and rootLogger.level wins, else the
        // karaf.log.level system property, else INFO. For example, log.level=DEBUG gives
        // Level.FINE, and an unknown name falls back to INFO.
        String rootLevel = get(config, System.getProperty("karaf.log.level", "INFO"),
                "level", "log.level", "rootLogger.level");
        rootLogger.setLevel(parseLevel(rootLevel, Level.INFO));

        // The console handler is off unless console, console.level or karaf.log.console names
        // another level.
        String console = get(config, System.getProperty("karaf.log.console", "OFF"),
                "console", "console.level");
        configureConsole(parseLevel(console, Level.OFF));

        configureFile(config);
        configureLoggers(config);
    }

    private void configureConsole(Level level) {
        // OFF detaches and closes any existing console handler instead of keeping it at level OFF.
        if (Level.OFF.equals(level)) {
            if (consoleHandler != null) {
                rootLogger.removeHandler(consoleHandler);
                consoleHandler.close();
                consoleHandler = null;
            }
            return;
        }
        // Created once; later calls only change its level.
        if (consoleHandler == null) {
            consoleHandler = new ConsoleHandler();
            consoleHandler.setFormatter(new KarafLogFormatter());
            rootLogger.addHandler(consoleHandler);
        }
        consoleHandler.setLevel(level);
    }

    private void configureFile(Map<String, String> config) {
        String path = get(config, null, "file");
        // An absent or empty file value uses defaultLogFile. The path is made absolute so it can
        // be compared with fileHandler.getFile, which is also absolute.
        File logFile = (path != null && !path.isEmpty() ? new File(path) : defaultLogFile()).getAbsoluteFile();
        long maxSize = parseSize(get(config, null, "file.maxSize"), DEFAULT_MAX_SIZE);
        int maxBackupIndex = parseInt(get(config, null, "file.maxBackupIndex"), DEFAULT_MAX_BACKUP_INDEX);

        // Same file: only the size and backup limits change, and the open stream is kept.
        if (fileHandler != null && fileHandler.getFile().equals(logFile)) {
            // configuration of existing file handler changed
            fileHandler.setLimits(maxSize, maxBackupIndex);
            return;
        }

        // create the handler first, so we keep the default handler if we fail
        RollingFileHandler handler;
        try {
            // The new handler is opened and attached before the old one is removed, so a failure
            // here leaves the previous file handler in place.
            handler = new RollingFileHandler(logFile, maxSize, maxBackupIndex);
        } catch (IOException e) {
            System.err.println("Failed to configure Karaf logging file handler for " + logFile + ": " + e.getMessage());
            return;
        }
        handler.setLevel(Level.ALL);
        handler.setFormatter(new KarafLogFormatter());
        rootLogger.addHandler(handler);
        if (fileHandler != null) {
            rootLogger.removeHandler(fileHandler);
            fileHandler.close();
        }
        fileHandler = handler;
    }

    /**
     * Directory order: karaf.log, then karaf.data/log, then target/data/log when a target
     * directory exists in the working directory, then data/log. The file is always named
     * karaf.log.
     */
    private static File defaultLogFile() {
        String logDir = System.getProperty("karaf.log");
        if (logDir == null) {
            String data = System.getProperty("karaf.data");
            if (data != null) {
                logDir = data + File.separator + "log";
            } else if (new File("target").isDirectory()) {
                logDir = "target/data/log";
            } else {
                logDir = "data/log";
            }
        }
        return new File(logDir, "karaf.log");
    }

    /**
     * Both logger.<name> and logger.<name>.level set the level of <name>. For example,
     * logger.org.foo.level=DEBUG sets org.foo to FINE. Keys that leave an empty name, such as
     * logger. or logger..level, are skipped, and values that cannot be parsed become INFO.
     */
    private void configureLoggers(Map<String, String> config) {
        Map<String, Level> levels = new HashMap<>();
        for (Map.Entry<String, String> entry : config.entrySet()) {
            String key = entry.getKey();
            if (!key.startsWith(LOGGER_PREFIX)) {
                continue;
            }
            String loggerName = key.substring(LOGGER_PREFIX.length());
            if (loggerName.endsWith(LEVEL_SUFFIX)) {
                loggerName = loggerName.substring(0,loggerName.length() - LEVEL_SUFFIX.length());
            }
            if (loggerName.isEmpty()) {
                continue;
            }
            Level level = parseLevel(entry.getValue(), Level.INFO);
            levels.put(loggerName, level);
        }

        // clean up loggers we set earlier but are not configured now
        for (Iterator<Map.Entry<String, Logger>> iterator = configuredLoggers.entrySet().iterator();
                iterator.hasNext();) {
            Map.Entry<String, Logger> entry = iterator.next();
            // Loggers that were configured before but are missing now go back to inheriting their
            // level, so removing a key really undoes it.
            if (!levels.containsKey(entry.getKey())) {
                entry.getValue().setLevel(null);
                iterator.remove();
            }
        }
        // (re-)apply current config
        for (Map.Entry<String, Level> entry : levels.entrySet()) {
            // Logger.getLogger is called only for names not yet tracked, and the returned logger
            // is kept in the map.
            Logger logger = configuredLoggers.computeIfAbsent(entry.getKey(), Logger::getLogger);
            logger.setLevel(entry.getValue());
        }
    }

    /**
     * Keys are tried in the given order and the first non-null value wins, so earlier keys take
     * precedence over their aliases.
     */
    private static String get(Map<String, String> config, String defaultValue, String... keys) {
        for (String key : keys) {
            String value = config.get(key);
            if (value != null) {
                return value;
            }
        }
        return defaultValue;
    }

    /**
     * Expands simple {@code ${name:-default}} references, where the {@code default} is itself
     * substituted, from Java system properties.
     *
     * For example the value {@code ${karaf.log:-${karaf.data}/log}/karaf.log} is expanded to
     * the value of {@link System#getProperty(String) System.getProperty("karaf.log")} followed by
     * {@code /karaf.log} if the property {@code karaf.log} is set, and otherwise to
     * {@code ${karaf.data}/log/karaf.log}, where {@code ${karaf.data}} is then substituted from
     * {@link System#getProperty(String) System.getProperty("karaf.data")}.
     * Unresolvable references are kept as they are.
     */
    static String substitute(String value) {
        // Values without ${ are returned unchanged, which also covers null.
        if (value == null || !value.contains("${")) {
            return value;
        }
        StringBuilder sb = new StringBuilder();
        int pos = 0;
        int start;
        while ((start = value.indexOf("${", pos)) >= 0) {
            // The matching brace takes nested references into account, so the default in
            // ${a:-${b}} stays whole.
            int end = closingBrace(value, start + 2);
            // An unclosed ${ ends expansion; the rest of the value is copied as it is.
            if (end < 0) {
                break;
            }
            String name = value.substring(start + 2, end);
            String defaultValue = null;
            // The split is at the first :- in the reference. The name comes before it and the
            // default after it.
            int idx = name.indexOf(":-");
            if (idx >= 0) {
                defaultValue = name.substring(idx + 2);
                name = name.substring(0, idx);
            }
            String resolved = System.getProperty(name);
            // The default is only expanded when the property is unset. For ${a:-${b}} with a unset
            // and b=x, the inner call returns x. If b is unset as well, the inner call returns the
            // text ${b}, and that text is used.
            if (resolved == null && defaultValue != null) {
                resolved = substitute(defaultValue);
            }
            sb.append(value, pos, start) //
                    .append(resolved != null ? resolved : value.substring(start, end + 1));
            pos = end + 1;
        }
        return sb.append(value.substring(pos)).toString();
    }

    /**
     * Tracks nesting depth. For ${a:-${b}} scanned from index 2, the ${ at index 5 raises depth to
     * 1 and the extra i++ skips its brace. The } at index 8 brings depth back to 0, and the } at
     * index 9 is returned.
     */
    private static int closingBrace(String value, int from) {
        int depth = 0;
        for (int i = from; i < value.length(); i++) {
            if (value.startsWith("${", i)) {
                depth++;
                i++;
            } else if (value.charAt(i) == '}') {
                if (depth-- == 0) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Parses a file size such as {@code 10, 10B, 10KB, 10MB, or 10GB}.
     */
    static long parseSize(String size, long defaultSize) {
        // For example, 10MB drops the B, then the M sets the multiplier to 1048576, and 10 *
        // 1048576 = 10485760. A bare 10 or 10B means 10 bytes, and text that does not parse gives
        // the default.
        if (size == null || size.trim().isEmpty()) {
            return defaultSize;
        }
        String s = size.trim().toUpperCase();
        // The B is stripped first, so KB and K, or MB and M, are accepted alike.
        if (s.endsWith("B")) {
            s = s.substring(0, s.length() - 1);
        }
        long multiplier = 1;
        if (s.endsWith("K")) {
            multiplier = 1024;
        } else if (s.endsWith("M")) {
            multiplier = 1024 * 1024;
        } else if (s.endsWith("G")) {
            multiplier = 1024 * 1024 * 1024;
        }
        if (multiplier > 1) {
            s = s.substring(0, s.length() - 1);
        }
        try {
            return Long.parseLong(s.trim()) * multiplier;
        } catch (NumberFormatException e) {
            return defaultSize;
        }
    }

    /**
     * Null and unparseable text, including an empty string, both give the default.
     */
    private static int parseInt(String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Translates log4j2-style level names into {@link Level}s.
     */
    public static Level parseLevel(String levelName, Level defaultLevel) {
        // Blank input gives the default. The log4j2 names are mapped first, for example TRACE to
        // FINEST and FATAL to SEVERE. Anything else goes to Level.parse, which also accepts JUL
        // names such as FINER or CONFIG and numeric values.
        if (levelName == null || levelName.trim().isEmpty()) {
            return defaultLevel;
        }
        // Upper-casing makes the names case-insensitive.
        String normalized = levelName.trim().toUpperCase();
        switch (normalized) {
            case "TRACE":
                return Level.FINEST;
            case "DEBUG":
                return Level.FINE;
            case "INFO":
            case "DEFAULT":
                return Level.INFO;
            case "WARN":
            case "WARNING":
                return Level.WARNING;
            case "ERROR":
            case "SEVERE":
            case "FATAL":
                return Level.SEVERE;
            case "OFF":
                return Level.OFF;
            case "ALL":
                return Level.ALL;
            default:
                break;
        }
        try {
            return Level.parse(normalized);
        } catch (IllegalArgumentException e) {
            return defaultLevel;
        }
    }

}
