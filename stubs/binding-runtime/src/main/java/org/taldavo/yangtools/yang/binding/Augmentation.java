/*
 * Stand-in for the binding runtime's Augmentation, which no registry serves here (see README.md).
 */
package org.taldavo.yangtools.yang.binding;

/**
 * Data that augments an {@link Augmentable} of type {@code T}.
 */
public interface Augmentation<T extends Augmentable<T>> extends DataObject {

    @Override
    Class<? extends Augmentation<T>> implementedInterface();
}
