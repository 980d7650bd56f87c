/*
 * Stand-in for the binding runtime's NotificationListener, which no registry serves here (see README.md).
 */
package org.taldavo.yangtools.yang.binding;

/**
 * A listener to the notifications of a module.
 */
public interface NotificationListener {
}
