package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104.yang.library.parameters;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.taldavo.yangtools.concepts.Builder;
import org.taldavo.yangtools.yang.binding.AbstractAugmentable;
import org.taldavo.yangtools.yang.binding.Augmentation;

/**
 * A datastore supported by the server.
 *
 * <p>This class represents the following YANG schema fragment defined in module <b>ietf-yang-library</b>
 * <pre>
 * list datastore {
 *   key       "name";
 *   description
 *     "A datastore supported by the server.";
 *   leaf name {
 *     type identityref {
 *       base ds:datastore;
 *     }
 *     description
 *       "Identifies the datastore.";
 *   }
 *   leaf schema {
 *     type leafref {
 *       path "../../schema/name";
 *     }
 *     mandatory true;
 *     description
 *       "A reference to the schema for this datastore.";
 *   }
 * }
 * </pre>The schema path to identify an instance is
 * <i>ietf-yang-library/yang-library/datastore</i>
 *
 * <p>To create instances of this class use {@link DatastoreBuilder}.
 * @see DatastoreBuilder
 * @see DatastoreKey
 *
 */
public class DatastoreBuilder implements Builder<Datastore> {

    private Class<? extends org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.datastores.rev180214.Datastore> _name;
    private String _schema;
    private DatastoreKey key;


    /**
     * Starts as the shared immutable empty map. Add and remove treat any map that is not a HashMap
     * as not yet owned, and only ever change a HashMap.
     */
    Map<Class<? extends Augmentation<Datastore>>, Augmentation<Datastore>> augmentation = Collections.emptyMap();

    public DatastoreBuilder() {
    }
    public DatastoreBuilder(Datastore base) {
        Map<Class<? extends Augmentation<Datastore>>, Augmentation<Datastore>> aug = base.augmentations();
        // An empty base map leaves the placeholder in place. A non-empty one is copied, so later
        // add and remove calls leave the base's map unchanged.
        if (!aug.isEmpty()) {
            this.augmentation = new HashMap<>(aug);
        }
        // The base's key is copied as well. At build time it takes precedence over any name set
        // later.
        this.key = base.key();
        this._name = base.getName();
        this._schema = base.getSchema();
    }

    /**
     * Returns <code>Datastore.key</code> <i>(datastore)</i>
     *
     * <p>
     * Key property identifying the Datastore instance
     * @return {@link org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104.yang.library.parameters.DatastoreKey} representing the key component of <i><b>Datastore</b></i> instance
     *
     */
    public DatastoreKey key() {
        return key;
    }
    /**
     * An identifier for this datastore.
     *
     * @return {@link java.lang.Class} representing the name
     */
    public Class<? extends org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.datastores.rev180214.Datastore> getName() {
        return _name;
    }
    /**
     * A reference to the schema for this datastore.
     *
     * @return {@link java.lang.String} representing the schema
     */
    public String getSchema() {
        return _schema;
    }

    @SuppressWarnings({ "unchecked", "checkstyle:methodTypeParameterName"})
    public <E extends Augmentation<Datastore>> E augmentation(Class<E> augmentationType) {
        // A null type throws NullPointerException, and an absent type returns null. The unchecked
        // cast holds because each entry is stored under the interface its augmentation reports.
        return (E) augmentation.get(Objects.requireNonNull(augmentationType));
    }


    /**
     * A non-null key here overrides setName at build time, because the built name is read from the
     * key.
     */
    public DatastoreBuilder withKey(final DatastoreKey key) {
        this.key = key;
        return this;
    }


    public DatastoreBuilder setName(final Class<? extends org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.datastores.rev180214.Datastore> value) {
        this._name = value;
        return this;
    }

    public DatastoreBuilder setSchema(final String value) {
        this._schema = value;
        return this;
    }

    public DatastoreBuilder addAugmentation(Augmentation<Datastore> augmentation) {
        // A null augmentation throws NullPointerException before the map changes. Adding a second
        // augmentation of the same type replaces the first.
        Class<? extends Augmentation<Datastore>> augmentationType = augmentation.implementedInterface();
        // The first addition replaces the placeholder with a fresh HashMap owned by this builder.
        if (!(this.augmentation instanceof HashMap)) {
            this.augmentation = new HashMap<>();
        }

        this.augmentation.put(augmentationType, augmentation);
        return this;
    }

    public DatastoreBuilder removeAugmentation(Class<? extends Augmentation<Datastore>> augmentationType) {
        // Before any addition or copy there is nothing to remove, so the call does nothing.
        if (this.augmentation instanceof HashMap) {
            this.augmentation.remove(augmentationType);
        }
        return this;
    }

    @Override
    public Datastore build() {
        // Every call creates a new instance from the current state, and the builder stays usable
        // afterwards.
        return new DatastoreImpl(this);
    }

    private static final class DatastoreImpl extends AbstractAugmentable<Datastore> implements Datastore {

        private final Class<? extends org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.datastores.rev180214.Datastore> _name;
        private final String _schema;
        private final DatastoreKey key;

        DatastoreImpl(DatastoreBuilder base) {
            super(base.augmentation);
            // An explicit key wins, and a name given through setName is then ignored. With neither
            // set, a null name is passed to the DatastoreKey constructor.
            if (base.key() != null) {
                this.key = base.key();
            } else {
                this.key = new DatastoreKey(base.getName());
            }
            // The name is always taken from the key, so getName() and key().getName() agree.
            this._name = key.getName();
            this._schema = base.getSchema();
        }

        @Override
        public DatastoreKey key() {
            return key;
        }

        @Override
        public Class<? extends org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.datastores.rev180214.Datastore> getName() {
            return _name;
        }

        @Override
        public String getSchema() {
            return _schema;
        }

        private int hash = 0;
        /**
         * The hash is stored before the volatile flag is set, so a thread that reads the flag as
         * true also sees the stored hash. Threads that read it as false each compute and store the
         * hash.
         */
        private volatile boolean hashValid = false;

        @Override
        public int hashCode() {
            if (hashValid) {
                return hash;
            }

            final int result = Datastore.bindingHashCode(this);
            hash = result;
            hashValid = true;
            return result;
        }

        @Override
        public boolean equals(java.lang.Object obj) {
            return Datastore.bindingEquals(this, obj);
        }

        @Override
        public java.lang.String toString() {
            return Datastore.bindingToString(this);
        }
    }

}
