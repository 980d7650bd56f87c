/*
 * Implements log:get. Given ALL in any case, it prints every configured logger with its level as
 * "name: level" lines. Otherwise it prints the effective level that LoggerLevels resolves from
 * ConfigurationAdmin for the named logger, or for ROOT when no name is given. For example, after
 * "set debug org.example", asking for org.example.sub prints DEBUG, inherited from its closest
 * configured ancestor.
 */
package org.apache.karaf.services.logging.command;

import java.util.Map;

import org.apache.karaf.shell.api.action.Action;
import org.apache.karaf.shell.api.action.Argument;
import org.apache.karaf.shell.api.action.Command;
import org.apache.karaf.shell.api.action.lifecycle.Reference;
import org.apache.karaf.shell.api.action.lifecycle.Service;
import org.osgi.service.cm.ConfigurationAdmin;

/**
 * Shows the level of the root logger, of a logger, or of every configured logger.
 */
@Command(scope = "log", name = "get", description = "Shows the currently set log level.")
@Service
public class LogGet implements Action {

    @Argument(index = 0, name = "logger", description = "The logger name, ALL for every configured logger, or ROOT (the default)")
    String logger;

    @Reference
    ConfigurationAdmin configurationAdmin;

    @Override
    public Object execute() throws Exception {
        // equalsIgnoreCase returns false for a null argument, so a call without a logger name
        // falls through to the ROOT lookup.
        if (LoggerLevels.ALL_LOGGER.equalsIgnoreCase(logger)) {
            for (Map.Entry<String, String> entry : LoggerLevels.getLevels(configurationAdmin).entrySet()) {
                System.out.println(entry.getKey() + ": " + entry.getValue());
            }
        } else {
            System.out.println(LoggerLevels.getEffectiveLevel(configurationAdmin,
                    logger != null ? logger : LoggerLevels.ROOT_LOGGER));
        }
        return null;
    }

}
