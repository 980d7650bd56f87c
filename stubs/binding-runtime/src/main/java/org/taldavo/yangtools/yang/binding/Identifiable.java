/*
 * Stand-in for the binding runtime's Identifiable, which no registry serves here (see README.md).
 */
package org.taldavo.yangtools.yang.binding;

/**
 * A list entry identified by a key of type {@code K}.
 */
public interface Identifiable<K extends Identifier<?>> {

    K key();
}
