/*
 * Stand-in for the container shell's @Option, which no registry serves here (see README.md).
 */
package org.apache.karaf.shell.api.action;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A field set from a named option, such as {@code -n 10}. A boolean field takes no value: the
 * option's presence sets it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Option {

    /**
     * Unlike Karaf's Option, this stub lacks required and multiValued.
     */
    String name();

    String[] aliases() default {};

    String description() default "";
}
