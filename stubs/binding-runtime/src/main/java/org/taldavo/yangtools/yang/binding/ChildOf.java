/*
 * Stand-in for the binding runtime's ChildOf, which no registry serves here (see README.md).
 */
package org.taldavo.yangtools.yang.binding;

/**
 * Data that is a child node of {@code P}.
 */
public interface ChildOf<P> extends DataObject {
}
