/*
 * Stand-in for the container shell's Action, which no registry serves here (see README.md).
 */
package org.apache.karaf.shell.api.action;

/**
 * A shell command. The shell creates it, injects its fields, then calls {@link #execute()}.
 */
public interface Action {

    /**
     * Runs the command.
     *
     * @return a result the shell prints, or {@code null}
     */
    Object execute() throws Exception;
}
