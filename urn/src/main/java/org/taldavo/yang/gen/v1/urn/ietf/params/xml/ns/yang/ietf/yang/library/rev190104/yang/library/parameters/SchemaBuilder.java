package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104.yang.library.parameters;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.taldavo.yangtools.concepts.Builder;
import org.taldavo.yangtools.yang.binding.AbstractAugmentable;
import org.taldavo.yangtools.yang.binding.Augmentation;

/**
 * A schema supported by the server.  There is one entry for each
 * schema that is used by one or more datastores.
 * An entry is identified by a unique schema name.
 * The schema name is an internal implementation-specific
 * identifier and MAY be any string of printable characters.
 * An implementation SHOULD choose fixed schema names in order to
 * avoid unnecessary changes in the yang-library contents.
 * The schema contents MUST allow clients to
 * reconstruct a yang:yang-schema-embedded-uid value.
 * This requires that all YANG dependent modules MUST be listed.
 * There is an 1:N relation between schema and module-set.
 *
 * <p>This class represents the following YANG schema fragment defined in module <b>ietf-yang-library</b>
 * <pre>
 * list schema {
 *   key       "name";
 *   description
 *     "A schema supported by the server.  There is one entry for each
 *      schema that is used by one or more datastores.
 *      An entry is identified by a unique schema name.
 *      The schema name is an internal implementation-specific
 *      identifier and MAY be any string of printable characters.
 *      An implementation SHOULD choose fixed schema names in order to
 *      avoid unnecessary changes in the yang-library contents.
 *      The schema contents MUST allow clients to
 *      reconstruct a yang:yang-schema-embedded-uid value.
 *      This requires that all YANG dependent modules MUST be listed.
 *      There is an 1:N relation between schema and module-set.";
 *   leaf name {
 *     type      string;
 *     description
 *       "An internal identifier for a schema used by one or more
 *        datastores.";
 *   }
 *   leaf-list module-set {
 *     type leafref {
 *       path "../../module-set/name";
 *     }
 *     description
 *       "The module set known to the server that corresponds to this
 *        schema.";
 *   }
 * }
 * </pre>The schema path to identify an instance is
 * <i>ietf-yang-library/yang-library/schema</i>
 *
 * <p>To create instances of this class use {@link SchemaBuilder}.
 * @see SchemaBuilder
 * @see SchemaKey
 *
 */
public class SchemaBuilder implements Builder<Schema> {

    private List<String> _moduleSet;
    private String _name;
    private SchemaKey key;


    /**
     * Starts as the shared immutable empty map. Add and remove only change the map once it has
     * become a HashMap owned by this builder.
     */
    Map<Class<? extends Augmentation<Schema>>, Augmentation<Schema>> augmentation = Collections.emptyMap();

    public SchemaBuilder() {
    }
    public SchemaBuilder(Schema base) {
        Map<Class<? extends Augmentation<Schema>>, Augmentation<Schema>> aug = base.augmentations();
        // An empty base map leaves the placeholder in place. A non-empty one is copied, so later
        // add and remove calls leave the base's map unchanged.
        if (!aug.isEmpty()) {
            this.augmentation = new HashMap<>(aug);
        }
        // The base's key is copied too. At build time it takes precedence over any name set later.
        this.key = base.key();
        // Takes the base's list reference without copying it, so the base and this builder share
        // one list.
        this._moduleSet = base.getModuleSet();
        this._name = base.getName();
    }

    /**
     * Returns <code>Schema.key</code> <i>(schema)</i>
     *
     * <p>
     * Key property identifying the Schema instance
     * @return {@link org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104.yang.library.parameters.SchemaKey} representing the key component of <i><b>Schema</b></i> instance
     *
     */
    public SchemaKey key() {
        return key;
    }
    /**
     * The module set known to the server that corresponds to this
     * schema.
     *
     * @return {@link java.util.List} representing the moduleSet
     */
    public List<String> getModuleSet() {
        return _moduleSet;
    }
    /**
     * An internal identifier for a schema used by one or more
     * datastores.
     *
     * @return {@link java.lang.String} representing the name
     */
    public String getName() {
        return _name;
    }

    @SuppressWarnings({ "unchecked", "checkstyle:methodTypeParameterName"})
    public <E extends Augmentation<Schema>> E augmentation(Class<E> augmentationType) {
        // A null type throws NullPointerException, and an absent type returns null. The unchecked
        // cast holds because each entry is stored under the interface its augmentation reports.
        return (E) augmentation.get(Objects.requireNonNull(augmentationType));
    }


    /**
     * A non-null key here overrides setName at build time, because the built name is read from the
     * key.
     */
    public SchemaBuilder withKey(final SchemaKey key) {
        this.key = key;
        return this;
    }


    /**
     * Stores the caller's list as given, null included. Each Schema built afterwards returns this
     * same list, so later changes to it show in all of them.
     */
    public SchemaBuilder setModuleSet(final List<String> values) {
        this._moduleSet = values;
        return this;
    }

    public SchemaBuilder setName(final String value) {
        this._name = value;
        return this;
    }

    public SchemaBuilder addAugmentation(Augmentation<Schema> augmentation) {
        // A null augmentation throws NullPointerException before the map changes. Adding a second
        // augmentation of the same type replaces the first.
        Class<? extends Augmentation<Schema>> augmentationType = augmentation.implementedInterface();
        // The first addition replaces the placeholder with a fresh HashMap owned by this builder.
        if (!(this.augmentation instanceof HashMap)) {
            this.augmentation = new HashMap<>();
        }

        this.augmentation.put(augmentationType, augmentation);
        return this;
    }

    public SchemaBuilder removeAugmentation(Class<? extends Augmentation<Schema>> augmentationType) {
        // Before any addition or copy there is nothing to remove, so the call does nothing.
        if (this.augmentation instanceof HashMap) {
            this.augmentation.remove(augmentationType);
        }
        return this;
    }

    @Override
    public Schema build() {
        // Every call creates a new instance from the current state, and the builder stays usable
        // afterwards.
        return new SchemaImpl(this);
    }

    private static final class SchemaImpl extends AbstractAugmentable<Schema> implements Schema {

        private final List<String> _moduleSet;
        private final String _name;
        private final SchemaKey key;

        SchemaImpl(SchemaBuilder base) {
            super(base.augmentation);
            // An explicit key wins, and a name given through setName is then ignored. With neither
            // set, a null name is passed to the SchemaKey constructor.
            if (base.key() != null) {
                this.key = base.key();
            } else {
                this.key = new SchemaKey(base.getName());
            }
            // The name is always taken from the key, so getName() and key().getName() agree.
            this._name = key.getName();
            // The list reference passes straight through. It is neither copied nor checked for
            // null.
            this._moduleSet = base.getModuleSet();
        }

        @Override
        public SchemaKey key() {
            return key;
        }

        @Override
        public List<String> getModuleSet() {
            return _moduleSet;
        }

        @Override
        public String getName() {
            return _name;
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

            final int result = Schema.bindingHashCode(this);
            hash = result;
            hashValid = true;
            return result;
        }

        @Override
        public boolean equals(java.lang.Object obj) {
            return Schema.bindingEquals(this, obj);
        }

        @Override
        public java.lang.String toString() {
            return Schema.bindingToString(this);
        }
    }

}
