/*
 * Stand-in for the binding runtime's AbstractAugmentable, which no registry serves here (see
 * README.md).
 */
package org.taldavo.yangtools.yang.binding;

import java.util.Map;

/**
 * Base of built data objects: keeps an unmodifiable copy of the builder's augmentations.
 */
public abstract class AbstractAugmentable<T extends Augmentable<T>> implements Augmentable<T> {

    private final Map<Class<? extends Augmentation<T>>, Augmentation<T>> augmentations;

    protected AbstractAugmentable(Map<Class<? extends Augmentation<T>>, Augmentation<T>> augmentations) {
        // A copy, so that later changes to the builder's map do not reach the built object.
        this.augmentations = Map.copyOf(augmentations);
    }

    @Override
    public final Map<Class<? extends Augmentation<T>>, Augmentation<T>> augmentations() {
        return augmentations;
    }
}
