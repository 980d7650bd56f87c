/*
 * Collects the content-id, datastore, module-set and schema maps plus augmentations for a
 * YangLibrary, then copies them into a private implementation with final fields. Values come in
 * through the setters, from an existing YangLibrary, or from any YangLibraryParameters source,
 * which fills the three maps but not the content-id. build() passes the builder to
 * YangLibraryImpl, whose constructor reads the current state through the getters, so the builder
 * can keep changing and build again. Equality, hashing and text come from the static helpers on
 * YangLibrary.
 */
package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104.yang.library.parameters.Datastore;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104.yang.library.parameters.DatastoreKey;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104.yang.library.parameters.ModuleSet;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104.yang.library.parameters.ModuleSetKey;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104.yang.library.parameters.Schema;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104.yang.library.parameters.SchemaKey;
import org.taldavo.yangtools.concepts.Builder;
import org.taldavo.yangtools.yang.binding.AbstractAugmentable;
import org.taldavo.yangtools.yang.binding.Augmentation;
import org.taldavo.yangtools.yang.binding.CodeHelpers;
import org.taldavo.yangtools.yang.binding.DataObject;

/**
 * Class that builds {@link YangLibrary} instances.
 *
 * @see YangLibrary
 *
 */
public class YangLibraryBuilder implements Builder<YangLibrary> {

    /**
     * Each field holds the reference last set, and the builder makes no copy of its own; null
     * means the value was never set.
     */
    private String _contentId;
    private Map<DatastoreKey, Datastore> _datastore;
    private Map<ModuleSetKey, ModuleSet> _moduleSet;
    private Map<SchemaKey, Schema> _schema;


    /**
     * This starts as the shared immutable empty map; addAugmentation swaps in a HashMap before the
     * first put, and removeAugmentation acts only once the map is a HashMap.
     */
    Map<Class<? extends Augmentation<YangLibrary>>, Augmentation<YangLibrary>> augmentation = Collections.emptyMap();

    public YangLibraryBuilder() {
    }

    /**
     * Only the three map fields are copied; contentId stays null because it is not read from arg.
     */
    public YangLibraryBuilder(YangLibraryParameters arg) {
        this._moduleSet = arg.getModuleSet();
        this._schema = arg.getSchema();
        this._datastore = arg.getDatastore();
    }

    public YangLibraryBuilder(YangLibrary base) {
        Map<Class<? extends Augmentation<YangLibrary>>, Augmentation<YangLibrary>> aug = base.augmentations();
        // A fresh HashMap is made only when the base has augmentations, so edits here cannot reach
        // the base's map, and an empty base keeps the shared empty map.
        if (!aug.isEmpty()) {
            this.augmentation = new HashMap<>(aug);
        }
        this._contentId = base.getContentId();
        this._datastore = base.getDatastore();
        this._moduleSet = base.getModuleSet();
        this._schema = base.getSchema();
    }

    /**
     * Sets fields on the builder based on any of the concrete augmentable interfaces implemented by the input.
     *
     * <p>Only {@link YangLibraryParameters} is accepted; any other argument is rejected.
     *
     * @param arg concrete parameters instance
     */
    public void fieldsFrom(DataObject arg) {
        // This copies the same three maps as the YangLibraryParameters constructor and leaves
        // contentId and augmentations as they were.
        boolean isValidArg = false;
        if (arg instanceof YangLibraryParameters) {
            this._moduleSet = ((YangLibraryParameters)arg).getModuleSet();
            this._schema = ((YangLibraryParameters)arg).getSchema();
            this._datastore = ((YangLibraryParameters)arg).getDatastore();
            isValidArg = true;
        }
        // The check runs after the copy, so an arg of any other type reaches here with no field
        // changed and is then rejected.
        CodeHelpers.validValue(isValidArg, arg, "[org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104.YangLibraryParameters]");
    }

    public String getContentId() {
        return _contentId;
    }

    public Map<DatastoreKey, Datastore> getDatastore() {
        return _datastore;
    }

    public Map<ModuleSetKey, ModuleSet> getModuleSet() {
        return _moduleSet;
    }

    public Map<SchemaKey, Schema> getSchema() {
        return _schema;
    }

    @SuppressWarnings("unchecked")
    public <E$$ extends Augmentation<YangLibrary>> E$$ augmentation(Class<E$$> augmentationType) {
        // A null type fails here at once, and an absent type yields null; the cast holds because
        // addAugmentation keys each entry by its own implementedInterface.
        return (E$$) augmentation.get(Objects.requireNonNull(augmentationType));
    }

    public YangLibraryBuilder setContentId(final String value) {
        this._contentId = value;
        return this;
    }

    /**
     * @param values Map of {@link Datastore} instances
     * @return this builder
     */
    public YangLibraryBuilder setDatastore(final Map<DatastoreKey, Datastore> values) {
        this._datastore = values;
        return this;
    }

    /**
     * @deprecated Use {@link #setDatastore(Map)} instead.
     */
    @Deprecated(forRemoval = true)
    public YangLibraryBuilder setDatastore(final List<Datastore> values) {
        // The list is turned into a keyed map and passed on, so both overloads end in the same
        // field.
        return setDatastore(CodeHelpers.compatMap(values));
    }

    /**
     * @param values Map of {@link ModuleSet} instances
     * @return this builder
     */
    public YangLibraryBuilder setModuleSet(final Map<ModuleSetKey, ModuleSet> values) {
        this._moduleSet = values;
        return this;
    }

    /**
     * @deprecated Use {@link #setModuleSet(Map)} instead.
     */
    @Deprecated(forRemoval = true)
    public YangLibraryBuilder setModuleSet(final List<ModuleSet> values) {
        return setModuleSet(CodeHelpers.compatMap(values));
    }

    /**
     * @param values Map of {@link Schema} instances
     * @return this builder
     */
    public YangLibraryBuilder setSchema(final Map<SchemaKey, Schema> values) {
        this._schema = values;
        return this;
    }

    /**
     * @deprecated Use {@link #setSchema(Map)} instead.
     */
    @Deprecated(forRemoval = true)
    public YangLibraryBuilder setSchema(final List<Schema> values) {
        return setSchema(CodeHelpers.compatMap(values));
    }

    public YangLibraryBuilder addAugmentation(Augmentation<YangLibrary> augmentation) {
        Class<? extends Augmentation<YangLibrary>> augmentationType = augmentation.implementedInterface();
        // This replaces the shared empty start map before writing; put overwrites any entry of the
        // same type, so at most one augmentation per type is kept.
        if (!(this.augmentation instanceof HashMap)) {
            this.augmentation = new HashMap<>();
        }

        this.augmentation.put(augmentationType, augmentation);
        return this;
    }

    /**
     * Remove an augmentation from this builder's set.
     *
     * @param augmentationType Augmentation type
     * @return this builder
     */
    public YangLibraryBuilder removeAugmentation(Class<? extends Augmentation<YangLibrary>> augmentationType) {
        // While the map is still the shared empty one there is nothing to remove, so the call is
        // skipped.
        if (augmentation instanceof HashMap) {
            this.augmentation.remove(augmentationType);
        }
        return this;
    }

    @Override
    public YangLibrary build() {
        return new YangLibraryImpl(this);
    }

    private static final class YangLibraryImpl extends AbstractAugmentable<YangLibrary> implements YangLibrary {

        private final String _contentId;
        private final Map<DatastoreKey, Datastore> _datastore;
        private final Map<ModuleSetKey, ModuleSet> _moduleSet;
        private final Map<SchemaKey, Schema> _schema;

        YangLibraryImpl(YangLibraryBuilder base) {
            super(base.augmentation);
            this._contentId = base.getContentId();
            this._datastore = CodeHelpers.emptyToNull(base.getDatastore());
            this._moduleSet = CodeHelpers.emptyToNull(base.getModuleSet());
            this._schema = CodeHelpers.emptyToNull(base.getSchema());
        }

        @Override
        public String getContentId() {
            return _contentId;
        }

        @Override
        public Map<DatastoreKey, Datastore> getDatastore() {
            return _datastore;
        }

        @Override
        public Map<ModuleSetKey, ModuleSet> getModuleSet() {
            return _moduleSet;
        }

        @Override
        public Map<SchemaKey, Schema> getSchema() {
            return _schema;
        }

        private int hash = 0;
        /**
         * hash alone cannot mark the cache because 0 is a valid hash; hashValid is volatile and
         * written after hash, so a thread that sees it true also sees hash.
         */
        private volatile boolean hashValid = false;

        @Override
        public int hashCode() {
            if (hashValid) {
                return hash;
            }

            // For example, with every field null and no augmentations, result steps 1, 31, 961,
            // 29791, 923521, then 923521*31 + 0 = 28629151. The fields are final, so a race
            // between threads only repeats the same work.
            final int result = YangLibrary.bindingHashCode(this);
            hash = result;
            hashValid = true;
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            return YangLibrary.bindingEquals(this, obj);
        }

        @Override
        public String toString() {
            return YangLibrary.bindingToString(this);
        }
    }

}
