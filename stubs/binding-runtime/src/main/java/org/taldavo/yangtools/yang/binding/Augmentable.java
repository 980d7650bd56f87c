/*
 * Stand-in for the binding runtime's Augmentable, which no registry serves here (see README.md).
 */
package org.taldavo.yangtools.yang.binding;

import java.util.Map;

/**
 * Data that other modules may extend with augmentations.
 */
public interface Augmentable<T extends Augmentable<T>> {

    /**
     * Returns the augmentations, keyed by the interface each one implements; never null.
     */
    Map<Class<? extends Augmentation<T>>, Augmentation<T>> augmentations();
}
