/*
 * Stand-in for the container shell's Session, which no registry serves here (see README.md).
 */
package org.apache.karaf.shell.api.console;

import java.io.PrintStream;

/**
 * The shell session a command runs in.
 */
public interface Session {

    /**
     * The stream the session's output goes to.
     */
    PrintStream getConsole();
}
