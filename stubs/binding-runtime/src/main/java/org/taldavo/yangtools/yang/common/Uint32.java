/*
 * Stand-in for the binding runtime's Uint32, which no registry serves here (see README.md).
 */
package org.taldavo.yangtools.yang.common;

import java.io.Serializable;

/**
 * An unsigned 32-bit integer, 0 to 4294967295.
 */
public final class Uint32 implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final long MAX = 0xFFFF_FFFFL;

    private final int value;

    private Uint32(int value) {
        this.value = value;
    }

    /**
     * @throws IllegalArgumentException if the value is below 0 or above 4294967295
     */
    public static Uint32 valueOf(long value) {
        if (value < 0 || value > MAX) {
            throw new IllegalArgumentException("Value " + value + " is outside of range 0-" + MAX);
        }
        return new Uint32((int) value);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof Uint32 && value == ((Uint32) obj).value;
    }

    @Override
    public String toString() {
        return Integer.toUnsignedString(value);
    }
}
