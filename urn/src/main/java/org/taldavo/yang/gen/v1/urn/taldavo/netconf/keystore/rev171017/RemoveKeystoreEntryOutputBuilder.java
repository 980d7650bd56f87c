/*
 * Builds RemoveKeystoreEntryOutput values, which carry only augmentations. The builder keeps them
 * in a map keyed by augmentation interface, and build() passes that map to a private
 * implementation. The copy constructor starts from an existing output's augmentations, and
 * equality, hashing and text form come from the interface's static binding helpers.
 */
package org.taldavo.yang.gen.v1.urn.taldavo.netconf.keystore.rev171017;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.taldavo.yangtools.concepts.Builder;
import org.taldavo.yangtools.yang.binding.AbstractAugmentable;
import org.taldavo.yangtools.yang.binding.Augmentation;

/**
 * Class that builds {@link RemoveKeystoreEntryOutput} instances.
 *
 * @see RemoveKeystoreEntryOutput
 *
 */
public class RemoveKeystoreEntryOutputBuilder implements Builder<RemoveKeystoreEntryOutput> {





    /**
     * Stays the shared empty map until addAugmentation or a non-empty copy replaces it with a
     * HashMap this builder owns.
     */
    Map<Class<? extends Augmentation<RemoveKeystoreEntryOutput>>, Augmentation<RemoveKeystoreEntryOutput>> augmentation = Collections.emptyMap();

    public RemoveKeystoreEntryOutputBuilder() {
    }
    public RemoveKeystoreEntryOutputBuilder(RemoveKeystoreEntryOutput base) {
        Map<Class<? extends Augmentation<RemoveKeystoreEntryOutput>>, Augmentation<RemoveKeystoreEntryOutput>> aug = base.augmentations();
        if (!aug.isEmpty()) {
            this.augmentation = new HashMap<>(aug);
        }
    }



    /**
     * Throws NullPointerException for a null type and returns null when no augmentation of that
     * type was added; the unchecked cast holds because each entry is stored under its own
     * implementedInterface().
     */
    @SuppressWarnings("unchecked")
    public <E$$ extends Augmentation<RemoveKeystoreEntryOutput>> E$$ augmentation(Class<E$$> augmentationType) {
        return (E$$) augmentation.get(Objects.requireNonNull(augmentationType));
    }


    public RemoveKeystoreEntryOutputBuilder addAugmentation(Augmentation<RemoveKeystoreEntryOutput> augmentation) {
        Class<? extends Augmentation<RemoveKeystoreEntryOutput>> augmentationType = augmentation.implementedInterface();
        if (!(this.augmentation instanceof HashMap)) {
            this.augmentation = new HashMap<>();
        }

        this.augmentation.put(augmentationType, augmentation);
        return this;
    }

    public RemoveKeystoreEntryOutputBuilder removeAugmentation(Class<? extends Augmentation<RemoveKeystoreEntryOutput>> augmentationType) {
        // While the field is still the shared empty map there is nothing to remove, so it is left
        // untouched.
        if (this.augmentation instanceof HashMap<?, ?>) {
            this.augmentation.remove(augmentationType);
        }
        return this;
    }

    @Override
    public RemoveKeystoreEntryOutput build() {
        return new RemoveKeystoreEntryOutputImpl(this);
    }

    private static final class RemoveKeystoreEntryOutputImpl extends AbstractAugmentable<RemoveKeystoreEntryOutput> implements RemoveKeystoreEntryOutput {

        RemoveKeystoreEntryOutputImpl(RemoveKeystoreEntryOutputBuilder base) {
            super(base.augmentation);
        }


        private int hash = 0;
        private volatile boolean hashValid = false;

        /**
         * The separate volatile flag lets a real hash of 0 be cached too; with no augmentations,
         * bindingHashCode yields 31*1+0 = 31.
         */
        @Override
        public int hashCode() {
            if (hashValid) {
                return hash;
            }

            final int result = RemoveKeystoreEntryOutput.bindingHashCode(this);
            hash = result;
            hashValid = true;
            return result;
        }

        @Override
        public boolean equals(java.lang.Object obj) {
            return RemoveKeystoreEntryOutput.bindingEquals(this, obj);
        }

        @Override
        public String toString() {
            return RemoveKeystoreEntryOutput.bindingToString(this);
        }


    }


}
