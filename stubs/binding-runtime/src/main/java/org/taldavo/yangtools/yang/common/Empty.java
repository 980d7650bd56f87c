/*
 * Stand-in for the binding runtime's Empty, which no registry serves here (see README.md).
 */
package org.taldavo.yangtools.yang.common;

/**
 * The single value of the YANG {@code empty} type.
 */
public enum Empty {
    VALUE;

    public static Empty value() {
        return VALUE;
    }

    @Override
    public String toString() {
        return "empty";
    }
}
