/*
 * Exercises RollingFileHandler directly with a formatter that writes only the message and a
 * newline, so byte counts are exact against the small limits given to each handler. publish closes
 * the handler after writing, so every file is complete before the assertions read it.
 */
package org.apache.karaf.services.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.SimpleFormatter;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RollingFileHandlerTest {

    @TempDir
    Path dir;

    private static void publish(RollingFileHandler handler, String... messages) {
        handler.setFormatter(new SimpleFormatter() {
            @Override
            public String format(LogRecord record) {
                return record.getMessage() + "\n";
            }
        });
        for (String message : messages) {
            handler.publish(new LogRecord(Level.INFO, message));
        }
        handler.close();
    }

    private String read(String name) throws IOException {
        return Files.readString(dir.resolve(name));
    }

    @Test
    void rollsOverIntoNumberedBackups() throws IOException {
        File file = dir.resolve("karaf.log").toFile();
        // Each line is 6 bytes and reaches the limit, so every write is followed by a roll: .1
        // holds the newest record, .2 the one before, older ones fall off past two backups, and
        // the live file is left empty.
        publish(new RollingFileHandler(file, 6, 2), "one..", "two..", "three", "four.");

        assertEquals("", read("karaf.log"));
        assertEquals("four.\n", read("karaf.log.1"));
        assertEquals("three\n", read("karaf.log.2"));
        assertFalse(Files.exists(dir.resolve("karaf.log.3")));
    }

    @Test
    void withoutBackupsTheFileStartsAgain() throws IOException {
        File file = dir.resolve("karaf.log").toFile();
        Files.writeString(file.toPath(), "12345");
        // "ab\n" brings the existing 5 bytes to 8, the limit; with no backups the file starts
        // again instead of being renamed, so only "cd\n" remains and no .1 appears.
        publish(new RollingFileHandler(file, 8, 0), "ab", "cd");

        assertEquals("cd\n", read("karaf.log"));
        assertFalse(Files.exists(dir.resolve("karaf.log.1")));
    }

    @Test
    void aFailedRenameCopiesAndTruncates() throws IOException {
        File file = dir.resolve("karaf.log").toFile();
        publish(new RollingFileHandler(file, 4, 1) {
            @Override
            boolean rename(File source, File target) {
                return false;
            }
        }, "abcd", "ef");

        assertEquals("abcd\n", read("karaf.log.1"));
        assertEquals("ef\n", read("karaf.log"));
        assertTrue(new RollingFileHandler(file, 0, 0).getFile().isAbsolute());
    }
}
