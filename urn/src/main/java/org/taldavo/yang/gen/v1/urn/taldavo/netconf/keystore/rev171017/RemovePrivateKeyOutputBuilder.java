/*
 * Builds RemovePrivateKeyOutput values whose only content is augmentations, keyed by the interface
 * each one implements. build() passes the builder's current map to a private implementation, and
 * the copy constructor seeds the map from an existing output. Hashing, equality and toString on
 * the built object all go through RemovePrivateKeyOutput's static binding helpers, so two such
 * outputs are equal when their augmentation maps are equal.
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
 * Class that builds {@link RemovePrivateKeyOutput} instances.
 *
 * @see RemovePrivateKeyOutput
 *
 */
public class RemovePrivateKeyOutputBuilder implements Builder<RemovePrivateKeyOutput> {





    Map<Class<? extends Augmentation<RemovePrivateKeyOutput>>, Augmentation<RemovePrivateKeyOutput>> augmentation = Collections.emptyMap();

    public RemovePrivateKeyOutputBuilder() {
    }
    public RemovePrivateKeyOutputBuilder(RemovePrivateKeyOutput base) {
        Map<Class<? extends Augmentation<RemovePrivateKeyOutput>>, Augmentation<RemovePrivateKeyOutput>> aug = base.augmentations();
        // An empty source leaves the shared empty map in place, so no HashMap is allocated.
        if (!aug.isEmpty()) {
            this.augmentation = new HashMap<>(aug);
        }
    }



    @SuppressWarnings("unchecked")
    public <E$$ extends Augmentation<RemovePrivateKeyOutput>> E$$ augmentation(Class<E$$> augmentationType) {
        return (E$$) augmentation.get(Objects.requireNonNull(augmentationType));
    }


    public RemovePrivateKeyOutputBuilder addAugmentation(Augmentation<RemovePrivateKeyOutput> augmentation) {
        Class<? extends Augmentation<RemovePrivateKeyOutput>> augmentationType = augmentation.implementedInterface();
        // The shared empty map cannot take entries, so the first add installs a fresh HashMap
        // before the put.
        if (!(this.augmentation instanceof HashMap)) {
            this.augmentation = new HashMap<>();
        }

        this.augmentation.put(augmentationType, augmentation);
        return this;
    }

    public RemovePrivateKeyOutputBuilder removeAugmentation(Class<? extends Augmentation<RemovePrivateKeyOutput>> augmentationType) {
        if (this.augmentation instanceof HashMap<?, ?>) {
            this.augmentation.remove(augmentationType);
        }
        return this;
    }

    /**
     * Each call returns a new object made from the builder's current augmentation map.
     */
    @Override
    public RemovePrivateKeyOutput build() {
        return new RemovePrivateKeyOutputImpl(this);
    }

    private static final class RemovePrivateKeyOutputImpl extends AbstractAugmentable<RemovePrivateKeyOutput> implements RemovePrivateKeyOutput {

        RemovePrivateKeyOutputImpl(RemovePrivateKeyOutputBuilder base) {
            super(base.augmentation);
        }


        private int hash = 0;
        private volatile boolean hashValid = false;

        /**
         * Cached after the first call; an output with no augmentations hashes to 31*1+0 = 31, and
         * a hash written before the volatile flag is visible to any thread that sees the flag set.
         */
        @Override
        public int hashCode() {
            if (hashValid) {
                return hash;
            }

            final int result = RemovePrivateKeyOutput.bindingHashCode(this);
            hash = result;
            hashValid = true;
            return result;
        }

        @Override
        public boolean equals(java.lang.Object obj) {
            return RemovePrivateKeyOutput.bindingEquals(this, obj);
        }

        @Override
        public String toString() {
            return RemovePrivateKeyOutput.bindingToString(this);
        }


    }


}
