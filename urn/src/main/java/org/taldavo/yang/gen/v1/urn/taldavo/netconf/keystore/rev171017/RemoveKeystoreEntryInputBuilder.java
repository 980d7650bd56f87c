/*
 * Gathers a key-id list and augmentations in a mutable builder, and build() hands them to a
 * private RemoveKeystoreEntryInput implementation whose key-id field is final. The copy
 * constructor seeds a builder from an existing input so it can be changed and rebuilt. The built
 * object takes hashCode, equals and toString from the interface's static binding helpers, so it
 * equals any implementation with the same key ids and augmentations.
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
 * Class that builds {@link RemoveKeystoreEntryInput} instances.
 *
 * @see RemoveKeystoreEntryInput
 *
 */
public class RemoveKeystoreEntryInputBuilder implements Builder<RemoveKeystoreEntryInput> {

    private List<String> _keyId;


    /**
     * Stays the shared empty map until an add or a non-empty copy installs a HashMap that this
     * builder owns.
     */
    Map<Class<? extends Augmentation<RemoveKeystoreEntryInput>>, Augmentation<RemoveKeystoreEntryInput>> augmentation = Collections.emptyMap();

    public RemoveKeystoreEntryInputBuilder() {
    }
    public RemoveKeystoreEntryInputBuilder(RemoveKeystoreEntryInput base) {
        Map<Class<? extends Augmentation<RemoveKeystoreEntryInput>>, Augmentation<RemoveKeystoreEntryInput>> aug = base.augmentations();
        // Only a non-empty map is copied, so later adds and removes never touch the base object's
        // map.
        if (!aug.isEmpty()) {
            this.augmentation = new HashMap<>(aug);
        }
        this._keyId = base.getKeyId();
    }


    public List<String> getKeyId() {
        return _keyId;
    }

    @SuppressWarnings("unchecked")
    public <E$$ extends Augmentation<RemoveKeystoreEntryInput>> E$$ augmentation(Class<E$$> augmentationType) {
        return (E$$) augmentation.get(Objects.requireNonNull(augmentationType));
    }

    public RemoveKeystoreEntryInputBuilder setKeyId(final List<String> values) {

        this._keyId = values;
        return this;
    }
    public RemoveKeystoreEntryInputBuilder addAugmentation(Augmentation<RemoveKeystoreEntryInput> augmentation) {
        Class<? extends Augmentation<RemoveKeystoreEntryInput>> augmentationType = augmentation.implementedInterface();
        // The first add swaps the shared empty map for a HashMap. Entries are keyed by
        // implementedInterface(), so a second augmentation of one interface replaces the first.
        if (!(this.augmentation instanceof HashMap)) {
            this.augmentation = new HashMap<>();
        }

        this.augmentation.put(augmentationType, augmentation);
        return this;
    }

    public RemoveKeystoreEntryInputBuilder removeAugmentation(Class<? extends Augmentation<RemoveKeystoreEntryInput>> augmentationType) {
        if (this.augmentation instanceof HashMap<?, ?>) {
            this.augmentation.remove(augmentationType);
        }
        return this;
    }

    @Override
    public RemoveKeystoreEntryInput build() {
        return new RemoveKeystoreEntryInputImpl(this);
    }

    private static final class RemoveKeystoreEntryInputImpl extends AbstractAugmentable<RemoveKeystoreEntryInput> implements RemoveKeystoreEntryInput {

        private final List<String> _keyId;

        RemoveKeystoreEntryInputImpl(RemoveKeystoreEntryInputBuilder base) {
            super(base.augmentation);
            // The list is read once here, so later setKeyId calls on the builder don't reach the
            // built object, though the list object itself is shared, not copied.
            this._keyId = base.getKeyId();
        }

        @Override
        public List<String> getKeyId() {
            return _keyId;
        }

        private int hash = 0;
        private volatile boolean hashValid = false;

        /**
         * Cached after the first call; hash is written before the volatile flag, so a thread that
         * sees hashValid set also sees hash. A null keyId and no augmentations give 31*(31*1+0)+0
         * = 961.
         */
        @Override
        public int hashCode() {
            if (hashValid) {
                return hash;
            }

            final int result = RemoveKeystoreEntryInput.bindingHashCode(this);
            hash = result;
            hashValid = true;
            return result;
        }

        @Override
        public boolean equals(java.lang.Object obj) {
            return RemoveKeystoreEntryInput.bindingEquals(this, obj);
        }

        @Override
        public String toString() {
            return RemoveKeystoreEntryInput.bindingToString(this);
        }


    }


}
