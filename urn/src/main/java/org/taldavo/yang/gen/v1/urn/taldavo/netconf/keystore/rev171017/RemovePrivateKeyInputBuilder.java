/*
 * Holds a list of names and augmentations while a RemovePrivateKeyInput is assembled, then build()
 * gives the current name reference and augmentation map to a private implementation. The copy
 * constructor reads an existing input's names and augmentations so a caller can alter and rebuild
 * it. The built object defers hashCode, equals and toString to static helpers on
 * RemovePrivateKeyInput.
 */
package org.taldavo.yang.gen.v1.urn.taldavo.netconf.keystore.rev171017;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.taldavo.yangtools.concepts.Builder;
import org.taldavo.yangtools.yang.binding.AbstractAugmentable;
import org.taldavo.yangtools.yang.binding.Augmentation;

/**
 * Class that builds {@link RemovePrivateKeyInput} instances.
 *
 * @see RemovePrivateKeyInput
 *
 */
public class RemovePrivateKeyInputBuilder implements Builder<RemovePrivateKeyInput> {

    private List<String> _name;


    /**
     * One immutable empty map serves every builder with no augmentations; adding one or copying a
     * non-empty set replaces it with a private HashMap.
     */
    Map<Class<? extends Augmentation<RemovePrivateKeyInput>>, Augmentation<RemovePrivateKeyInput>> augmentation = Collections.emptyMap();

    public RemovePrivateKeyInputBuilder() {
    }
    public RemovePrivateKeyInputBuilder(RemovePrivateKeyInput base) {
        Map<Class<? extends Augmentation<RemovePrivateKeyInput>>, Augmentation<RemovePrivateKeyInput>> aug = base.augmentations();
        if (!aug.isEmpty()) {
            this.augmentation = new HashMap<>(aug);
        }
        // The name list is taken by reference; only the augmentation map gets a fresh copy, and
        // only when it is non-empty.
        this._name = base.getName();
    }


    public List<String> getName() {
        return _name;
    }

    @SuppressWarnings("unchecked")
    public <E$$ extends Augmentation<RemovePrivateKeyInput>> E$$ augmentation(Class<E$$> augmentationType) {
        return (E$$) augmentation.get(Objects.requireNonNull(augmentationType));
    }

    public RemovePrivateKeyInputBuilder setName(final List<String> values) {

        this._name = values;
        return this;
    }
    public RemovePrivateKeyInputBuilder addAugmentation(Augmentation<RemovePrivateKeyInput> augmentation) {
        Class<? extends Augmentation<RemovePrivateKeyInput>> augmentationType = augmentation.implementedInterface();
        // Entries already in a HashMap survive; only the shared empty map is replaced, and an
        // augmentation whose implementedInterface() is already present overwrites the older one.
        if (!(this.augmentation instanceof HashMap)) {
            this.augmentation = new HashMap<>();
        }

        this.augmentation.put(augmentationType, augmentation);
        return this;
    }

    public RemovePrivateKeyInputBuilder removeAugmentation(Class<? extends Augmentation<RemovePrivateKeyInput>> augmentationType) {
        // Nothing can be stored in the shared empty map, so the removal only runs once a HashMap
        // is in place.
        if (this.augmentation instanceof HashMap<?, ?>) {
            this.augmentation.remove(augmentationType);
        }
        return this;
    }

    @Override
    public RemovePrivateKeyInput build() {
        return new RemovePrivateKeyInputImpl(this);
    }

    private static final class RemovePrivateKeyInputImpl extends AbstractAugmentable<RemovePrivateKeyInput> implements RemovePrivateKeyInput {

        private final List<String> _name;

        RemovePrivateKeyInputImpl(RemovePrivateKeyInputBuilder base) {
            super(base.augmentation);
            this._name = base.getName();
        }

        @Override
        public List<String> getName() {
            return _name;
        }

        private int hash = 0;
        private volatile boolean hashValid = false;

        /**
         * Computed on first use and then reused; because hash is written before the volatile
         * hashValid, a thread that sees the flag set reads the finished value, and two racing
         * threads just compute the same number.
         */
        @Override
        public int hashCode() {
            if (hashValid) {
                return hash;
            }

            final int result = RemovePrivateKeyInput.bindingHashCode(this);
            hash = result;
            hashValid = true;
            return result;
        }

        @Override
        public boolean equals(java.lang.Object obj) {
            return RemovePrivateKeyInput.bindingEquals(this, obj);
        }

        @Override
        public String toString() {
            return RemovePrivateKeyInput.bindingToString(this);
        }


    }


}
