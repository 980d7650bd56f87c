package org.apache.karaf.services.logging.command;

import java.lang.management.ManagementFactory;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

import org.osgi.framework.Bundle;
import org.osgi.service.log.LogEntry;
import org.osgi.service.log.LogLevel;

/**
 * Formats log entries according to a conversion pattern.
 *
 * <p>Converters may have a minimum and maximum field width and a left/right
 * justification. The layout is handled as a series of {@code Converter} objects, each of which
 * knows how to convert a log event into its textual representation.
 * Converters may be as simple as returning a constant string,
 * or as complex as performing an object traversal.
 */
final class PatternLayout {

    /** The default date format. */
    static final String ISO8601_DATE_FORMAT = "ISO8601";

    /** The absolute date format. */
    static final String ABSOLUTE_DATE_FORMAT = "ABSOLUTE";

    /** The date-and-time date format. */
    static final String DATE_AND_TIME_DATE_FORMAT = "DATE";

    private static final String LINE_SEP = System.lineSeparator();

    /**
     * Matches ANSI/CSI escape sequences of the form {@code ESC [ <params> <final>}.
     */
    private static final Pattern ESCAPE_SEQUENCE =
            Pattern.compile("\u001B\\[[0-?]*[ -/]*[@-~]");

    private final List<Converter> converters = new ArrayList<>();
    private final String pattern;

    /**
     * Parse cursor shared by parse, readNumber and the option extractors; only used while the
     * constructor runs.
     */
    private int pos;

    /**
     * Creates a layout for the given conversion pattern.
     *
     * @param pattern the conversion pattern.
     */
    PatternLayout(String pattern) {
        // A null pattern yields no converters, so nothing is formatted.
        this.pattern = pattern != null ? pattern : "";
        parse();
    }

    /**
     * Formats the log entry into the given buffer.
     *
     * @param sb   the buffer to append to.
     * @param entry the log entry.
     * @param noColor whether ANSI escape sequences should be replaced
     *             by the empty sequence.
     */
    void format(StringBuilder sb, LogEntry entry, boolean noColor) {
        for (Converter converter : converters) {
            converter.format(sb, entry, noColor);
        }
    }

    /**
     * Removes ANSI/CSI escape sequences from {@code s}.
     *
     * @param s the string.
     * @return the given string with escape sequences removed.
     */
    static String stripEscapeSequences(String s) {
        return ESCAPE_SEQUENCE.matcher(s).replaceAll("");
    }

    /**
     * Returns the log level of the given log entry, or maps its legacy integer
     * level (1 = ERROR, 2 = WARNING, 3 = INFO, 4 = DEBUG), with values below 1
     * mapped to AUDIT and values above 4 mapped to TRACE.
     * @param entry the log entry.
     */
    static LogLevel level(LogEntry entry) {
        // An entry with a LogLevel uses it; otherwise the legacy integer level is mapped.
        if (entry.getLogLevel() != null) {
            return entry.getLogLevel();
        } else {
            int level = entry.getLevel();
            if (level < 1) {
                return LogLevel.AUDIT;
            } else if (level > 4) {
                return LogLevel.TRACE;
            } else {
                // LogLevel constants are declared AUDIT, ERROR, WARN, INFO, DEBUG, TRACE, so
                // indexes 1 to 4 map to ERROR to DEBUG.
                return LogLevel.values()[level];
            }
        }
    }

    private void parse() {
        int length = pattern.length();
        StringBuilder literal = new StringBuilder();
        pos = 0;
        while (pos < length) {
            char c = pattern.charAt(pos++);
            // A trailing '%' is kept as a plain character.
            if (c != '%' || pos == length) {
                literal.append(c);
                continue;
            }
            char next = pattern.charAt(pos);
            if (next == '%') {
                literal.append('%');
                pos++;
            } else if (next == 'n') {
                // "%n" uses the platform line separator.
                literal.append(LINE_SEP);
                pos++;
            } else {
                // start points at the '%', so an invalid specification can be copied back verbatim
                // as literal text.
                int start = pos - 1;
                boolean leftAlign = false;
                int min = -1;
                int max = Integer.MAX_VALUE;
                while (pos < length && pattern.charAt(pos) == '-') {
                    leftAlign = true;
                    pos++;
                }
                // "%-5p" gives leftAlign with min 5; "%.30c" gives max 30.
                if (pos < length && isDigit(pattern.charAt(pos))) {
                    min = readNumber();
                }
                if (pos < length && pattern.charAt(pos) == '.') {
                    pos++;
                    if (pos < length && isDigit(pattern.charAt(pos))) {
                        max = readNumber();
                    } else {
                        // A '.' not followed by a digit ends the specification one character
                        // later, and the whole text is kept literal, e.g. "%.x".
                        pos = Math.min(pos + 1, length);
                        literal.append(pattern, start, pos);
                        continue;
                    }
                }
                // A pattern ending after modifiers, e.g. "%-5", is kept as literal text.
                if (pos == length) {
                    // unexpected end of pattern after modifiers
                    literal.append(pattern, start, length);
                    break;
                }
                // Converters that take options advance pos past their braces while being created.
                Converter converter = createConverter(pattern.charAt(pos++));
                if (converter == null) {
                    // unknown conversion character : keep it as literal
                    literal.append(pattern, start, pos);
                    continue;
                }
                converter.leftAlign = leftAlign;
                converter.min = min;
                converter.max = max;
                // Pending literal text is flushed first so the output keeps pattern order.
                if (literal.length() > 0) {
                	converters.add(new LiteralConverter(literal.toString()));
                    literal.setLength(0);
                }
                converters.add(converter);
            }
        }
        if (literal.length() > 0) {
            converters.add(new LiteralConverter(literal.toString()));
        }
    }

    private static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    private int readNumber() {
        int value = 0;
        while (pos < pattern.length() && isDigit(pattern.charAt(pos))) {
            value = value * 10 + (pattern.charAt(pos++) - '0');
        }
        return value;
    }

    /**
     * Extracts a brace-delimited option (e.g. {@code {ISO8601}}), honoring nested
     * braces, and advances the position past it. Returns {@code null} if the next
     * character is not an opening brace or the braces are not closed.
     */
    private String extractOption() {
        if (pos < pattern.length() && pattern.charAt(pos) == '{') {
            int depth = 1;
            // Braces nest, so "{%d{HH:mm}}" yields the option "%d{HH:mm}".
            for (int end = pos + 1; end < pattern.length(); end++) {
                char c = pattern.charAt(end);
                if (c == '{') {
                    depth++;
                } else if (c == '}' && --depth == 0) {
                    String option = pattern.substring(pos + 1, end);
                    pos = end + 1;
                    return option;
                }
            }
        }
        // With no opening brace or no closing one, pos is unchanged and any '{' stays in the
        // pattern as literal text.
        return null;
    }

    /**
     * Extracts an optional numeric precision option (e.g. {@code {2}}) used to
     * abbreviate class names.
     */
    private int extractPrecision() {
        String option = extractOption();
        if (option != null) {
            try {
                // A negative or non-numeric precision becomes 0, which means no abbreviation.
                return Math.max(Integer.parseInt(option.trim()), 0);
            } catch (NumberFormatException e) {
                // ignore invalid precision
            }
        }
        return 0;
    }

    private Converter createConverter(char conversion) {
        switch (conversion) {
            case 'c':
                return new NameConverter(extractPrecision(), LogEntry::getLoggerName);
            case 'C':
                return new NameConverter(extractPrecision(),
                        entry -> entry.getLocation() != null ? entry.getLocation().getClassName() : "?");
            case 'p':
                return new SimpleConverter(entry -> level(entry).name());
            case 'm':
                return new SimpleConverter(LogEntry::getMessage);
            case 'd':
                return new DateConverter(dateFormat(extractOption()));
            case 't':
                return new SimpleConverter(LogEntry::getThreadInfo);
            case 'X':
                return new PropertiesConverter(extractOption());
            case 'r':
                return new SimpleConverter(
                        entry -> Long.toString(entry.getTime() - StartTime.VALUE));
            case 'h':
                // Java evaluates arguments left to right, so the first brace option is the nested
                // pattern and the second the style, as in "%h{%p}{red}". A missing nested pattern
                // yields an empty layout.
                return new HighlightConverter(extractOption(), extractOption());
            case 'F':
                return new SimpleConverter(
                        entry -> entry.getLocation() != null && entry.getLocation().getFileName() != null
                        ? entry.getLocation().getFileName() : "?");
            case 'L':
                return new SimpleConverter(
                        entry -> entry.getLocation() != null && entry.getLocation().getLineNumber() >= 0
                        ? Integer.toString(entry.getLocation().getLineNumber()) : "?");
            case 'M':
                return new SimpleConverter(
                        entry -> entry.getLocation() != null ? entry.getLocation().getMethodName() : "?");
            default:
                return null;
        }
    }

    private static DateFormat dateFormat(String option) {
        String format = option != null ? option : ISO8601_DATE_FORMAT;
        if (format.equalsIgnoreCase(ISO8601_DATE_FORMAT)) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss,SSS");
        } else if (format.equalsIgnoreCase(ABSOLUTE_DATE_FORMAT)) {
            return new SimpleDateFormat("HH:mm:ss,SSS");
        } else if (format.equalsIgnoreCase(DATE_AND_TIME_DATE_FORMAT)) {
            return new SimpleDateFormat("dd MMM yyyy HH:mm:ss,SSS");
        } else {
            try {
                // An invalid date pattern falls back to the ISO8601 form below.
                return new SimpleDateFormat(format);
            } catch (IllegalArgumentException e) {
               // ignore invalid format
            }
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss,SSS");
    }

    // ---- Converters ---------------------------------------------------------

    /**
     * A conversion unit within a pattern.
     */
    private abstract static class Converter {

        boolean leftAlign;
        int min = -1;
        int max = Integer.MAX_VALUE;

        /**
         * Converts the log entry into its textual representation, ignoring the
         * width constraints.
         */
        abstract String convert(LogEntry entry, boolean noColor);

        void format(StringBuilder sb, LogEntry entry, boolean noColor) {
            String s = convert(entry, noColor);
            // A null value prints min spaces; with the default min of -1 nothing is printed.
            if (s == null) {
                pad(sb, min);
                return;
            }
            int length = s.length();
            // Too long values keep their end: "org.apache.karaf" with max 5 gives "karaf".
            if (length > max) {
                // too long : keep the last max characters
                sb.append(s, length - max, length);
            } else if (length < min) {
                // too short : pad with spaces according to the alignment
                if (leftAlign) {
                	sb.append(s);
                	pad(sb, min - length);
                } else {
                    // Right alignment is the default, e.g. "INFO" with min 5 gives " INFO".
                    pad(sb, min - length);
                    sb.append(s);
                }
            } else {
                sb.append(s);
            }
        }

        private static void pad(StringBuilder sb, int length) {
            for (int i = 0; i < length; i++) {
                sb.append(' ');
            }
        }
    }

    private static final class LiteralConverter extends Converter {

        private final String literal;
        private final String strippedLiteral;

        LiteralConverter(String literal) {
            this.literal = literal;
            // Stripped once here so noColor output costs nothing per entry.
            this.strippedLiteral = stripEscapeSequences(literal);
        }

        @Override
        String convert(LogEntry entry, boolean noColor) {
            return noColor ? strippedLiteral : literal;
        }

        /**
         * Literal text ignores the width modifiers.
         */
        @Override
        void format(StringBuilder sb, LogEntry entry, boolean noColor) {
            sb.append(convert(entry, noColor));
        }
    }

    /** Extracts a logging metadata. */
    @FunctionalInterface
    private interface Extractor {
        String extract(LogEntry entry);
    }

    /** Extracts a simple String value. */
    private static final class SimpleConverter extends Converter {

        private final Extractor extractor;

        SimpleConverter(Extractor extractor) {
            this.extractor = extractor;
        }

        @Override
        String convert(LogEntry entry, boolean noColor) {
            return extractor.extract(entry);
        }
    }

    /** Extracts a fully qualified class name, such as logger name, with an optional abbreviation. */
    private static final class NameConverter extends Converter {

        private final int precision;
        private final Extractor extractor;

        NameConverter(int precision, Extractor extractor) {
            this.precision = precision;
            this.extractor = extractor;
        }

        @Override
        String convert(LogEntry entry, boolean noColor) {
            String name = extractor.extract(entry);
            if (name == null || precision <= 0) {
                return name;
            }
            // abbreviate the name by keeping only the last precision parts
            int end = name.length() - 1;
            // Keeps the last precision dot-separated parts. With precision 2,
            // "org.apache.karaf.Main" becomes "karaf.Main". A name with fewer dots than precision
            // is returned whole.
            for (int i = precision; i > 0; i--) {
                end = name.lastIndexOf('.', end - 1);
                if (end == -1) {
                    return name;
                }
            }
            return name.substring(end + 1);
        }
    }

    /** Formats the event date. */
    private static final class DateConverter extends Converter {

        private final DateFormat dateFormat;
        /**
         * The Date and the DateFormat are shared by every call, so one layout must not format from
         * several threads at once.
         */
        private final Date date = new Date();

        DateConverter(DateFormat dateFormat) {
            this.dateFormat = dateFormat;
        }

        @Override
        String convert(LogEntry entry, boolean noColor) {
            date.setTime(entry.getTime());
            return dateFormat.format(date);
        }
    }

    /** Extracts properties. */
    private static final class PropertiesConverter extends Converter {

        private final String key;

        PropertiesConverter(String key) {
            this.key = key;
        }

        @Override
        String convert(LogEntry entry, boolean noColor) {
            Map<String, String> properties = properties(entry);
            if (key != null) {
                // A missing property is null and prints as padding only.
                return properties.get(key);
            }
            // Without a key all properties are listed in key order, e.g.
            // "{{bundle.id,12}{bundle.version,1.0.0}}".
            StringBuilder sb = new StringBuilder("{");
            for (Map.Entry<String, String> property : properties.entrySet()) {
                sb.append('{')
                   .append(property.getKey())
                   .append(',')
                   .append(property.getValue())
                   .append('}');
            }
            return sb.append('}').toString();
        }

        private static Map<String, String> properties(LogEntry entry) {
            Bundle bundle = entry.getBundle();
            // Entries without a bundle have no properties.
            if (bundle == null) {
                return Collections.emptyMap();
            }
            Map<String, String> properties = new TreeMap<>();
            properties.put("bundle.id", Long.toString(bundle.getBundleId()));
            if (bundle.getSymbolicName() != null) {
                properties.put("bundle.name", bundle.getSymbolicName());
            }
            properties.put("bundle.version", bundle.getVersion().toString());
            return properties;
        }
    }

    /**
     * Wraps the output of a nested pattern in an ANSI style chosen by the
     * entry's level.
     */
    private static final class HighlightConverter extends Converter {

        private static final String CSI = "\u001B[";
        private static final String SUFFIX = "m";

        private static final Map<String, String> SEQUENCES = new HashMap<>();

        static {
            SEQUENCES.put("normal", "0");
            SEQUENCES.put("bold", "1");
            SEQUENCES.put("bright", "1");
            SEQUENCES.put("dim", "2");
            SEQUENCES.put("underline", "4");
            SEQUENCES.put("blink", "5");
            SEQUENCES.put("reverse", "7");
            SEQUENCES.put("hidden", "8");
            String[] colors = {"black", "red", "green", "yellow",
                               "blue", "magenta", "cyan", "white"};
            for (int i = 0; i < colors.length; i++) {
                // SGR colour codes: foreground is 30 + index and background 40 + index, so "red"
                // is 31 and "bg_red" is 41.
                SEQUENCES.put(colors[i], Integer.toString(30 + i));
                SEQUENCES.put("fg_" + colors[i], Integer.toString(30 + i));
                SEQUENCES.put("bg_" + colors[i], Integer.toString(40 + i));
            }
            SEQUENCES.put("default", "39");
            SEQUENCES.put("fg_default", "39");
            SEQUENCES.put("bg_default", "49");
        }

        private final PatternLayout layout;
        private final Map<String, String> styles = new HashMap<>();

        HighlightConverter(String pattern, String style) {
            this.layout = new PatternLayout(pattern);
            Map<String, String> unparsed = new HashMap<>();
            unparsed.put("trace", "cyan");
            unparsed.put("debug", "cyan");
            unparsed.put("info", "bright green");
            unparsed.put("warn", "bright yellow");
            unparsed.put("error", "bright red");
            unparsed.put("fatal", "bright red");
            if (style != null) {
                style = style.toLowerCase(Locale.ENGLISH);
                // A style containing ',' or '=' sets levels individually, e.g. "error=red,
                // warn=yellow". Any other style applies to every level.
                if (style.indexOf(',') >= 0 || style.indexOf('=') >= 0) {
                    for (String part : style.split("\\s*,\\s*")) {
                        // Parts without '=' are ignored.
                        String[] levelAndStyle = part.split("\\s*=\\s*");
                        if (levelAndStyle.length > 1) {
                            unparsed.put(levelAndStyle[0].trim(), levelAndStyle[1].trim());
                        }
                    }
                } else {
                    for (String level : new ArrayList<>(unparsed.keySet())) {
                        unparsed.put(level, style.trim());
                    }
                }
            }
            for (Map.Entry<String, String> entry : unparsed.entrySet()) {
                // Names are joined with ';', e.g. "bright red" gives ESC[1;31m. A name not in the
                // table is copied as is, so numeric SGR parameters can be given directly.
                styles.put(entry.getKey(), sequence(entry.getValue().trim().split("\\s+")));
            }
        }

        private static String sequence(String... names) {
            StringBuilder sb = new StringBuilder(CSI);
            for (int i = 0; i < names.length; i++) {
                if (i > 0) {
                    sb.append(';');
                }
                sb.append(SEQUENCES.getOrDefault(names[i], names[i]));
            }
            return sb.append(SUFFIX).toString();
        }

        @Override
        String convert(LogEntry entry, boolean noColor) {
            StringBuilder sb = new StringBuilder();
            // The nested layout gets the same noColor flag, so its own escape sequences are
            // stripped too.
            layout.format(sb, entry, noColor);
            // AUDIT has no default style, so AUDIT output is not wrapped unless a style is
            // configured for "audit".
            String style = noColor ? null
                    : styles.get(level(entry).name().toLowerCase(Locale.ENGLISH));
            // ESC[m resets the style after the highlighted text.
            return style != null ? style + sb + CSI + SUFFIX : sb.toString();
        }
    }

    /** A time used for the relative time conversion. */
    private static final class StartTime {

        /**
         * Computed on first use of "%r", not when the layout is built.
         */
        static final long VALUE = startTime();

        private static long startTime() {
            try {
                return ManagementFactory.getRuntimeMXBean().getStartTime();
            } catch (Throwable t) {
                return System.currentTimeMillis();
            }
        }
    }
}
