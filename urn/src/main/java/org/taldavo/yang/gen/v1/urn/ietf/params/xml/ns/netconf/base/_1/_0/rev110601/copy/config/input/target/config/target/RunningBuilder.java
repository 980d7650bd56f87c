/*
 * Assembles Running values from an Empty marker and a set of augmentations. Setters and
 * addAugmentation change the builder's two fields, and build() copies both into a RunningImpl. The
 * augmentation map is the shared empty map until the first write turns it into a HashMap. The
 * built object's equals, hashCode and toString all delegate to Running's static binding helpers.
 */
package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.netconf.base._1._0.rev110601.copy.config.input.target.config.target;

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

    /**
     * Holds whatever was last set or copied, null by default, and this value goes unchanged into
     * the next build().
     */
    private Empty _running;

    Map<Class<? extends Augmentation<Running>>, Augmentation<Running>> augmentation = Collections.emptyMap();

    public RunningBuilder() {
    }

    /**
     * The running marker is always taken from base, while its augmentations are taken only when
     * non-empty.
     */
    public RunningBuilder(Running base) {
        Map<Class<? extends Augmentation<Running>>, Augmentation<Running>> aug = base.augmentations();
        if (!aug.isEmpty()) {
            augmentation = new HashMap<>(aug);
        }
        this._running = base.getRunning();
    }


    public Empty getRunning() {
        return _running;
    }

    @SuppressWarnings("unchecked")
    public <E$$ extends Augmentation<Running>> E$$ augmentation(Class<E$$> augmentationType) {
        return (E$$) augmentation.get(Objects.requireNonNull(augmentationType));
    }

    /**
     * Passing null unsets the value.
     */
    public RunningBuilder setRunning(final Empty value) {
        this._running = value;
        return this;
    }

    public RunningBuilder addAugmentation(Augmentation<Running> augmentation) {
        // A second augmentation with the same implemented interface replaces the first; a null
        // argument fails here with NullPointerException.
        Class<? extends Augmentation<Running>> augmentationType = augmentation.implementedInterface();
        if (!(this.augmentation instanceof HashMap)) {
            this.augmentation = new HashMap<>();
        }
        this.augmentation.put(augmentationType, augmentation);
        return this;
    }

    public RunningBuilder removeAugmentation(Class<? extends Augmentation<Running>> augmentationType) {
        // If the map has never been written, it is still the empty default and the removal is
        // skipped.
        if (augmentation instanceof HashMap) {
            this.augmentation.remove(augmentationType);
        }
        return this;
    }

    @Override
    public Running build() {
        return new RunningImpl(this);
    }

    private static final class RunningImpl
        extends AbstractAugmentable<Running>
        implements Running {

        private final Empty _running;

        RunningImpl(RunningBuilder base) {
            super(base.augmentation);
            // Captured when the builder's build() runs, so changing the builder afterwards does
            // not affect this object.
            this._running = base.getRunning();
        }

        @Override
        public Empty getRunning() {
            return _running;
        }

        private int hash = 0;
        private volatile boolean hashValid = false;

        @Override
        public int hashCode() {
            // The first call computes the hash and sets the flag after it; later calls return the
            // stored value.
            if (!hashValid) {
                hash = Running.bindingHashCode(this);
                hashValid = true;
            }

            return hash;
        }

        @Override
        public boolean equals(java.lang.Object obj) {
            return Running.bindingEquals(this, obj);
        }

        @Override
        public String toString() {
            return Running.bindingToString(this);
        }
    }
}
