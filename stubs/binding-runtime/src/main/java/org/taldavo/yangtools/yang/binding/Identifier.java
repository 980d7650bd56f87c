/*
 * Stand-in for the binding runtime's Identifier, which no registry serves here (see README.md).
 */
package org.taldavo.yangtools.yang.binding;

import java.io.Serializable;

/**
 * The key of a list entry of type {@code T}.
 */
public interface Identifier<T extends Identifiable<?>> extends Serializable {
}
