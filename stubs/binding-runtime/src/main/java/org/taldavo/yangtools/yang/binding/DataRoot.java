/*
 * Stand-in for the binding runtime's DataRoot, which no registry serves here (see README.md).
 */
package org.taldavo.yangtools.yang.binding;

/**
 * The top-level data of a module.
 */
public interface DataRoot {
}
