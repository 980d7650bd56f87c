/*
 * Implements log:set. It writes one level for the named logger, for ROOT when no name is given,
 * or, with ALL, for every logger that getLevels already lists. Checking the level name and
 * handling DEFAULT, which unsets a logger, are left to LoggerLevels.setLevel.
 */
package org.apache.karaf.services.logging.command;

import org.apache.karaf.shell.api.action.Action;
import org.apache.karaf.shell.api.action.Argument;
import org.apache.karaf.shell.api.action.Command;
import org.apache.karaf.shell.api.action.lifecycle.Reference;
import org.apache.karaf.shell.api.action.lifecycle.Service;
import org.osgi.service.cm.ConfigurationAdmin;

/**
 * Sets the level of the root logger, of a logger, or of every configured logger.
 */
@Command(scope = "log", name = "set", description = "Sets the log level.")
@Service
public class LogSet implements Action {

    @Argument(index = 0, name = "level", description = "The level (OFF, TRACE, DEBUG, INFO, WARN, ERROR, FATAL), or DEFAULT to unset it", required = true)
    String level;

    @Argument(index = 1, name = "logger", description = "The logger name, ALL for every configured logger, or ROOT (the default)")
    String logger;

    @Reference
    ConfigurationAdmin configurationAdmin;

    @Override
    public Object execute() throws Exception {
        if (LoggerLevels.ALL_LOGGER.equalsIgnoreCase(logger)) {
            // Only loggers that are already configured are touched, ROOT included. For example,
            // with ROOT at WARN and org.example at DEBUG, "set ERROR ALL" leaves both at ERROR.
            for (String name : LoggerLevels.getLevels(configurationAdmin).keySet()) {
                LoggerLevels.setLevel(configurationAdmin, name, level);
            }
        } else {
            // The logger may still be null here; setLevel treats null as the root logger.
            LoggerLevels.setLevel(configurationAdmin, logger, level);
        }
        return null;
    }

}
