/*
 * Runs the container's Launcher on its own thread, feeding it shell lines through a pipe and
 * capturing everything printed to System.out in a buffer. Each step types a command and then polls
 * the buffer for the expected text, so the checks depend on the order of commands. The test covers
 * bundle start-up, an MBean registration, log levels and their errors, a live tail and an unknown
 * command. It ends by closing the pipe, expecting the thread to finish, and checking the log file
 * written under the temporary data directory.
 */
package stubs.container;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.Logger;

import javax.management.ObjectName;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ContainerTest {

    @TempDir
    Path data;

    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private PipedOutputStream input;

    private void type(String line) throws IOException {
        input.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        input.flush();
    }

    private String waitFor(String text) throws InterruptedException {
        // Polls at most 200 times at 50 ms, so about 10 seconds, before the assertion fails with
        // the whole output as its message.
        for (int i = 0; i < 200 && !output.toString(StandardCharsets.UTF_8).contains(text); i++) {
            Thread.sleep(50);
        }
        String shown = output.toString(StandardCharsets.UTF_8);
        assertTrue(shown.contains(text), shown);
        return shown;
    }

    @Test
    void startsTheBundlesAndRunsCommandLines() throws Exception {
        // Set before the container thread starts, so the log file lands under the temporary
        // directory that is read at the end.
        System.setProperty("karaf.data", data.toString());
        System.setProperty("karaf.etc", Path.of("etc").toAbsolutePath().toString());
        PipedInputStream in = new PipedInputStream();
        input = new PipedOutputStream(in);
        PrintStream out = System.out;
        // Autoflushing stream into the buffer, so waitFor sees output at once; the real stream is
        // restored in the finally block.
        System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
        Thread container = new Thread(() -> {
            try {
                Launcher.run(in);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        try {
            container.start();
            type("log:display");
            waitFor("| INFO  | stubs.container.Launcher | Started bundle local.parts.management");
            assertTrue(ManagementFactory.getPlatformMBeanServer().isRegistered(
                    new ObjectName("org.apache.karaf.decanter.alerting.management:type=alert")));

            type("log:set DEBUG org.example");
            type("log:get ALL");
            // The WARN for org.apache.felix comes from the etc directory, not from this session.
            waitFor("ROOT: INFO\norg.apache.felix: WARN\norg.example: DEBUG\n");
            type("log:get org.example.sub");
            type("log:set FOO");
            // The DEBUG is printed by log:get for org.example.sub, which has no level of its own,
            // so it shows the level set on org.example.
            waitFor("DEBUG\nError executing command: Invalid log level FOO");
            type("log:display --level FOO");
            waitFor("Error executing command: Invalid log level FOO, expected one of [AUDIT");

            type("log:tail -n 1 -p '%p %m%n'");
            waitFor("INFO Started bundle");
            // the etc file's WARN for org.apache.felix still holds after log:set
            Logger.getLogger("org.apache.felix.test").info("etc level lost");
            // Logged at FINE and expected back as DEBUG, both in the tail and in the log file.
            Logger.getLogger("org.example").fine("live entry");
            waitFor("DEBUG live entry");
            type("");
            type("log:unknown");
            waitFor("Command not found: log:unknown");
            // Closing the pipe ends the container's input; join waits up to 20 seconds before the
            // thread is checked to have stopped.
            input.close();
            container.join(20_000);
        } finally {
            System.setOut(out);
        }
        assertFalse(container.isAlive());
        String log = Files.readString(data.resolve("log/karaf.log"));
        assertTrue(log.contains("Started bundle local.parts.command"), log);
        assertTrue(log.contains("| DEBUG | org.example | live entry"), log);
        assertFalse(log.contains("etc level lost"), log);
    }
}
