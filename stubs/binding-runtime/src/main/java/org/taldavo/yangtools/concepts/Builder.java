/*
 * Stand-in for the binding runtime's Builder, which no registry serves here (see README.md).
 */
package org.taldavo.yangtools.concepts;

/**
 * Builds an immutable product from the builder's current state.
 */
public interface Builder<P> {

    P build();
}
