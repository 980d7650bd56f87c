/*
 * Collects augmentations for a ValidateOutput and hands them to a private implementation when
 * build() is called. The augmentation map starts as the shared empty map. It is replaced by a
 * private HashMap the first time it must be written, which happens when copying a non-empty base
 * or on the first addAugmentation. The built object delegates equality, hashing and text form to
 * ValidateOutput's static binding helpers.
 */
package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.netconf.base._1._0.rev110601;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.taldavo.yangtools.concepts.Builder;
import org.taldavo.yangtools.yang.binding.AbstractAugmentable;
import org.taldavo.yangtools.yang.binding.Augmentation;

/**
 * Class that builds {@link ValidateOutput} instances.
 *
 * @see ValidateOutput
 *
 */
public class ValidateOutputBuilder implements Builder<ValidateOutput> {

    /**
     * Stays the shared empty map until a write is needed, and add and remove use the HashMap check
     * to tell whether a writable map exists yet.
     */
    Map<Class<? extends Augmentation<ValidateOutput>>, Augmentation<ValidateOutput>> augmentation = Collections.emptyMap();

    public ValidateOutputBuilder() {
    }

    /**
     * Copies the augmentations of base only when there are some; an empty map leaves the default
     * in place.
     */
    public ValidateOutputBuilder(ValidateOutput base) {
        Map<Class<? extends Augmentation<ValidateOutput>>, Augmentation<ValidateOutput>> aug = base.augmentations();
        if (!aug.isEmpty()) {
            augmentation = new HashMap<>(aug);
        }
    }

    @SuppressWarnings("unchecked")
    public <E$$ extends Augmentation<ValidateOutput>> E$$ augmentation(Class<E$$> augmentationType) {
        // A null type throws NullPointerException, and a type that was never added returns null.
        return (E$$) augmentation.get(Objects.requireNonNull(augmentationType));
    }

    public ValidateOutputBuilder addAugmentation(Augmentation<ValidateOutput> augmentation) {
        // The key is the augmentation's own interface, so adding a second one with the same
        // interface replaces the first; a null argument throws here.
        Class<? extends Augmentation<ValidateOutput>> augmentationType = augmentation.implementedInterface();
        if (!(this.augmentation instanceof HashMap)) {
            this.augmentation = new HashMap<>();
        }
        this.augmentation.put(augmentationType, augmentation);
        return this;
    }

    public ValidateOutputBuilder removeAugmentation(Class<? extends Augmentation<ValidateOutput>> augmentationType) {
        // While the map is still the empty default there is nothing to remove, so the call does
        // nothing.
        if (augmentation instanceof HashMap) {
            this.augmentation.remove(augmentationType);
        }
        return this;
    }

    @Override
    public ValidateOutput build() {
        return new ValidateOutputImpl(this);
    }

    private static final class ValidateOutputImpl
        extends AbstractAugmentable<ValidateOutput>
        implements ValidateOutput {

        ValidateOutputImpl(ValidateOutputBuilder base) {
            super(base.augmentation);
        }

        private int hash = 0;
        private volatile boolean hashValid = false;

        @Override
        public int hashCode() {
            // The hash is computed on the first call and reused afterwards; the flag is set only
            // after hash holds the value.
            if (!hashValid) {
                hash = ValidateOutput.bindingHashCode(this);
                hashValid = true;
            }

            return hash;
        }

        @Override
        public boolean equals(java.lang.Object obj) {
            return ValidateOutput.bindingEquals(this, obj);
        }

        @Override
        public String toString() {
            return ValidateOutput.bindingToString(this);
        }
    }
}
