/*
 * Stand-in for the container shell's @Service, which no registry serves here (see README.md).
 */
package org.apache.karaf.shell.api.action.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class the shell registers, such as a command.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Service {
}
