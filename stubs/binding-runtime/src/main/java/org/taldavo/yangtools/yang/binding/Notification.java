/*
 * Stand-in for the binding runtime's Notification, which no registry serves here (see README.md).
 */
package org.taldavo.yangtools.yang.binding;

/**
 * A notification of a module.
 */
public interface Notification {
}
