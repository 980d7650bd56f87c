/*
 * Builds Running values for the lock target, following the same pattern as the get-config source
 * builder. Each value holds one optional Empty leaf and a map of augmentations keyed by their
 * implemented interface. A builder is created either empty or from an existing Running. After the
 * leaf is set and augmentations are added or removed, build copies that state into a private
 * RunningImpl. The augmentation map stays Collections.emptyMap until an add, or a copy from a base
 * with augmentations, replaces it with a mutable HashMap.
 */
package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.netconf.base._1._0.rev110601.lock.input.target.config.target;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.taldavo.yangtools.concepts.Builder;
import org.taldavo.yangtools.yang.binding.AbstractAugmentable;
import org.taldavo.yangtools.yang.binding.Augmentation;
import org.taldavo.yangtools.yang.common.Empty;

/**
 * Class that builds {@link Running} instances.
 *
 * @see Running
 *
 */
public class RunningBuilder implements Builder<Running> {

    private Empty _running;


    /**
     * RunningImpl's constructor reads this field directly, passing it to AbstractAugmentable.
     */
    Map<Class<? extends Augmentation<Running>>, Augmentation<Running>> augmentation = Collections.emptyMap();

    public RunningBuilder() {
    }
    public RunningBuilder(Running base) {
        Map<Class<? extends Augmentation<Running>>, Augmentation<Running>> aug = base.augmentations();
        // A base with no augmentations leaves the shared empty map in place.
        if (!aug.isEmpty()) {
            this.augmentation = new HashMap<>(aug);
        }
        this._running = base.getRunning();
    }


    /**
     * Returns the <code>running</code> value.
     *
     * @return <code>Empty</code> <code>running</code>, or <code>null</code> if it is not present.
     *
     */
    public Empty getRunning() {
        return _running;
    }

    /**
     * Returns the augmentation of the given type held by this builder,
     * or <code>null</code> if there is none.
     *
     * @param augmentationType {@link java.lang.Class} for which augmentation is requested.
     *
     * @return instance of augmentation, or <code>null</code>
     *
     */

    @SuppressWarnings("unchecked")
    public <E$$ extends Augmentation<Running>> E$$ augmentation(Class<E$$> augmentationType) {
        // requireNonNull rejects a null type with NullPointerException; a missing type yields null
        // from the map.
        return (E$$) augmentation.get(Objects.requireNonNull(augmentationType));
    }

    /**
     * Set the <code>running</code> value.
     *
     * @param value
     *            Value for _running
     * @return
     *         reference, returns this builder
     */
    public RunningBuilder setRunning(final Empty value) {
        this._running = value;
        return this;
    }
    public RunningBuilder addAugmentation(Augmentation<Running> augmentation) {
        Class<? extends Augmentation<Running>> augmentationType = augmentation.implementedInterface();
        // emptyMap cannot be modified, so the first add swaps in a HashMap; adding again under the
        // same interface overwrites the earlier entry.
        if (!(this.augmentation instanceof HashMap)) {
            this.augmentation = new HashMap<>();
        }
        this.augmentation.put(augmentationType, augmentation);
        return this;
    }

    public RunningBuilder removeAugmentation(Class<? extends Augmentation<Running>> augmentationType) {
        // If no HashMap exists, no augmentation was ever stored, so the call does nothing.
        if (this.augmentation instanceof HashMap) {
            this.augmentation.remove(augmentationType);
        }
        return this;
    }

    @Override
    public Running build() {
        // Every call returns a new RunningImpl, so one builder can be reused to make further
        // values.
        return new RunningImpl(this);
    }

    private static final class RunningImpl
        extends AbstractAugmentable<Running>
        implements Running {

        private final Empty _running;


        /**
         * The leaf value is read once here, so later setRunning calls on the builder do not affect
         * the built instance.
         */
        RunningImpl(RunningBuilder base) {
            super(base.augmentation);
            this._running = base.getRunning();
        }

        @Override
        public Empty getRunning() {
            return _running;
        }

        /**
         * Cached result of hashCode, valid only when hashValid is true.
         */
        private int hash = 0;
        /**
         * Volatile, and set after hash is stored, so readers that see true also see the hash;
         * concurrent first calls just compute the same value twice.
         */
        private volatile boolean hashValid = false;

        @Override
        public int hashCode() {
            if (this.hashValid) {
                return this.hash;
            }

            final int result = Running.bindingHashCode(this);
            this.hash = result;
            this.hashValid = true;
            return result;
        }

        @Override
        public boolean equals(java.lang.Object obj) {
            // Delegates to Running's static binding helper, as hashCode and toString do.
            return Running.bindingEquals(this, obj);
        }

        @Override
        public String toString() {
            return Running.bindingToString(this);
        }

    }

}
