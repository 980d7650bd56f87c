/*
 * Stand-in for the container shell's @Argument, which no registry serves here (see README.md).
 */
package org.apache.karaf.shell.api.action;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A field set from the positional argument at {@link #index()}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Argument {

    /**
     * Unlike Karaf's Argument, this stub has no multiValued attribute.
     */
    int index() default 0;

    String name() default "";

    String description() default "";

    boolean required() default false;
}
