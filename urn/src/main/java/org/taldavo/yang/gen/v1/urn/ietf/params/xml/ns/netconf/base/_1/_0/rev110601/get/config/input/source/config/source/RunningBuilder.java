/*
 * Builds Running values for the get-config source, each holding one optional Empty leaf and a map
 * of augmentations keyed by their implemented interface. A caller creates a builder, either empty
 * or seeded from an existing Running, sets the leaf and adds or removes augmentations, then calls
 * build. build copies the current state into a private RunningImpl. The augmentation map stays a
 * shared empty map until the first add, or until a copy from a base that has augmentations,
 * replaces it with a HashMap.
 */
package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.netconf.base._1._0.rev110601.get.config.input.source.config.source;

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
     * RunningImpl's constructor reads this field directly; it is not copied through a getter.
     */
    Map<Class<? extends Augmentation<Running>>, Augmentation<Running>> augmentation = Collections.emptyMap();

    public RunningBuilder() {
    }
    public RunningBuilder(Running base) {
        Map<Class<? extends Augmentation<Running>>, Augmentation<Running>> aug = base.augmentations();
        // If the base has no augmentations, the builder keeps the shared empty map and does not
        // allocate a HashMap.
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
        // A null type throws NullPointerException from requireNonNull; a type that was never added
        // returns null.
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
        // The instanceof check catches the initial Collections.emptyMap, which cannot be modified;
        // adding a second augmentation with the same interface replaces the first.
        if (!(this.augmentation instanceof HashMap)) {
            this.augmentation = new HashMap<>();
        }
        this.augmentation.put(augmentationType, augmentation);
        return this;
    }

    public RunningBuilder removeAugmentation(Class<? extends Augmentation<Running>> augmentationType) {
        // Without a HashMap nothing was ever added, so the call does nothing and still returns
        // this builder.
        if (this.augmentation instanceof HashMap) {
            this.augmentation.remove(augmentationType);
        }
        return this;
    }

    @Override
    public Running build() {
        // Each call makes a new instance from the builder's current state, so one builder can
        // produce several values.
        return new RunningImpl(this);
    }

    private static final class RunningImpl
        extends AbstractAugmentable<Running>
        implements Running {

        private final Empty _running;


        /**
         * The leaf reference is taken at build time; setRunning calls made later on the builder do
         * not change this instance.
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
         * Lazily cached hash code, 0 until first computed.
         */
        private int hash = 0;
        /**
         * Volatile and written after hash, so a thread that reads true also sees the stored hash;
         * a race only recomputes the same value.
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
            // Equality and toString use Running's static binding helpers, as hashCode does.
            return Running.bindingEquals(this, obj);
        }

        @Override
        public String toString() {
            return Running.bindingToString(this);
        }

    }

}
