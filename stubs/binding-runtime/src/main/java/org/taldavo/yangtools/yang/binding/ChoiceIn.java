/*
 * Stand-in for the binding runtime's ChoiceIn, which no registry serves here (see README.md).
 */
package org.taldavo.yangtools.yang.binding;

/**
 * A choice whose cases are children of {@code P}.
 */
public interface ChoiceIn<P> {
}
