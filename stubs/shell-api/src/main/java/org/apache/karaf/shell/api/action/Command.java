/*
 * Stand-in for the container shell's @Command, which no registry serves here (see README.md).
 */
package org.apache.karaf.shell.api.action;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an {@link Action} as the command {@code scope:name}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Command {

    /**
     * Unlike Karaf's Command, this stub lacks detailedDescription.
     */
    String scope();

    String name();

    String description() default "";
}
