/*
 * Collects an allowed flag, a reconnect time and augmentations in mutable fields, then build()
 * copies them into a private immutable implementation. A builder starts empty or is filled from an
 * existing instance. The augmentation map starts as the shared empty map and becomes a HashMap
 * only when an augmentation is added or a non-empty one is copied in. Built instances get their
 * equality, hashing and text from the static helpers on IgnoreMissingSchemaSources, so two
 * instances with equal values compare equal.
 */
package org.taldavo.yang.gen.v1.urn.taldavo.netconf.node.optional.rev190614.netconf.node.augmented.optional.fields;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.taldavo.yangtools.concepts.Builder;
import org.taldavo.yangtools.yang.binding.AbstractAugmentable;
import org.taldavo.yangtools.yang.binding.Augmentation;
import org.taldavo.yangtools.yang.binding.CodeHelpers;
import org.taldavo.yangtools.yang.common.Uint32;

/**
 * Class that builds {@link IgnoreMissingSchemaSources} instances.
 *
 * @see IgnoreMissingSchemaSources
 *
 */
@SuppressWarnings("unchecked")
public class IgnoreMissingSchemaSourcesBuilder implements Builder<IgnoreMissingSchemaSources> {

    private Boolean _allowed;
    private Uint32 _reconnectTime;


    /**
     * Holds the immutable empty map until addAugmentation or the copy constructor replaces it with
     * a HashMap, so it is written to only after that swap.
     */
    Map<Class<? extends Augmentation<IgnoreMissingSchemaSources>>, Augmentation<IgnoreMissingSchemaSources>> augmentation = Collections.emptyMap();

    public IgnoreMissingSchemaSourcesBuilder() {
    }

    public IgnoreMissingSchemaSourcesBuilder(IgnoreMissingSchemaSources base) {
        final Map<Class<? extends Augmentation<IgnoreMissingSchemaSources>>, Augmentation<IgnoreMissingSchemaSources>> aug = base.augmentations();
        // An empty source map is not copied, which leaves the shared empty map in place until an
        // augmentation is added.
        if (!aug.isEmpty()) {
            this.augmentation = new HashMap<>(aug);
        }
        this._allowed = base.getAllowed();
        this._reconnectTime = base.getReconnectTime();
    }


    /**
     * Recognizes if schema sources should be ignored.
     *
     * @return {@code Boolean} allowed
     */
    public Boolean getAllowed() {
        return _allowed;
    }

    /**
     * Recognizes if schema sources should be ignored.
     *
     * @return {@code Boolean} allowed
     */
    @Deprecated(forRemoval = true)
    public final Boolean isAllowed() {
        return getAllowed();
    }

    /**
     * Time to wait for the reconnect attempt.
     *
     * @return {@code Uint32} reconnectTime
     */
    public Uint32 getReconnectTime() {
        return _reconnectTime;
    }

    @SuppressWarnings({ "unused", "unchecked", "rawtypes" })
    public <E extends Augmentation<IgnoreMissingSchemaSources>> E augmentation(final Class<E> augmentationType) {
        // Gives null when no augmentation of that type has been added, and a null type throws
        // NullPointerException.
        return (E) augmentation.get(Objects.requireNonNull(augmentationType));
    }

    public IgnoreMissingSchemaSourcesBuilder setAllowed(final Boolean value) {
        this._allowed = value;
        return this;
    }

    public IgnoreMissingSchemaSourcesBuilder setReconnectTime(final Uint32 value) {
        this._reconnectTime = value;
        return this;
    }

    @Deprecated(forRemoval = true)
    public IgnoreMissingSchemaSourcesBuilder setReconnectTime(final Long value) {
        return setReconnectTime(CodeHelpers.compatUint(value));
    }

    public IgnoreMissingSchemaSourcesBuilder addAugmentation(Augmentation<IgnoreMissingSchemaSources> augmentation) {
        // Augmentations are keyed by their implemented interface, so adding a second one of the
        // same type replaces the first.
        Class<? extends Augmentation<IgnoreMissingSchemaSources>> augmentationType = augmentation.implementedInterface();
        // The initial empty map cannot be written to, so it is swapped for a fresh HashMap before
        // the first put.
        if (!(this.augmentation instanceof HashMap)) {
            this.augmentation = new HashMap<>();
        }

        this.augmentation.put(augmentationType, augmentation);
        return this;
    }

    public IgnoreMissingSchemaSourcesBuilder removeAugmentation(Class<? extends Augmentation<IgnoreMissingSchemaSources>> augmentationType) {
        // While the map is still the empty one there is nothing to remove, so it is left untouched
        // and no error is raised.
        if (this.augmentation instanceof HashMap) {
            this.augmentation.remove(augmentationType);
        }
        return this;
    }

    @Override
    public IgnoreMissingSchemaSources build() {
        // Each call creates a separate instance from the builder's current values, so the builder
        // can keep being changed and built again.
        return new IgnoreMissingSchemaSourcesImpl(this);
    }

    private static final class IgnoreMissingSchemaSourcesImpl
            extends AbstractAugmentable<IgnoreMissingSchemaSources>
            implements IgnoreMissingSchemaSources {
        private final Boolean _allowed;
        private final Uint32 _reconnectTime;

        IgnoreMissingSchemaSourcesImpl(IgnoreMissingSchemaSourcesBuilder base) {
            super(base.augmentation);
            this._allowed = base.getAllowed();
            this._reconnectTime = base.getReconnectTime();
        }

        @Override
        public Boolean getAllowed() {
            return _allowed;
        }

        @Override
        public Uint32 getReconnectTime() {
            return _reconnectTime;
        }

        /**
         * Caches the hash of this immutable instance. hash is written before the volatile
         * hashValid flag, so a thread that reads hashValid as true also sees the stored hash. If
         * two threads race, both compute and store the same value.
         */
        private int hash = 0;
        private volatile boolean hashValid = false;

        @Override
        public int hashCode() {
            if (hashValid) {
                return hash;
            }

            final int result = IgnoreMissingSchemaSources.bindingHashCode(this);
            hash = result;
            hashValid = true;
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            return IgnoreMissingSchemaSources.bindingEquals(this, obj);
        }

        @Override
        public String toString() {
            return IgnoreMissingSchemaSources.bindingToString(this);
        }
    }
}
