package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104.yang.library.parameters;

import com.google.common.base.MoreObjects;

import java.util.List;
import java.util.Objects;

import org.eclipse.jdt.annotation.NonNull;
import org.eclipse.jdt.annotation.Nullable;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104.$YangModuleInfoImpl;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104.YangLibraryParameters;
import org.taldavo.yangtools.yang.binding.Augmentable;
import org.taldavo.yangtools.yang.binding.ChildOf;
import org.taldavo.yangtools.yang.binding.CodeHelpers;
import org.taldavo.yangtools.yang.binding.Identifiable;
import org.taldavo.yangtools.yang.common.QName;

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
 * <p>
 * This class represents the following YANG schema fragment defined in module <b>ietf-yang-library</b>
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
public interface Schema extends
    ChildOf<YangLibraryParameters>,
    Augmentable<Schema>,
    Identifiable<SchemaKey>
{

    /**
     * Qualified name of the schema list, resolved within the ietf-yang-library module.
     */
    @NonNull QName QNAME = $YangModuleInfoImpl.qnameOf("schema");

    @Override
    default Class<Schema> implementedInterface() {
        // Returns the interface, not the implementing class, so every Schema implementation
        // reports the same type.
        return Schema.class;
    }

    /**
     * Folds moduleSet, name and augmentations with multiplier 31. A null list adds 0, but an empty
     * list hashes to 1. So with no name and no augmentations, a null list gives 29791 and an empty
     * list gives 31 * 32 * 31 = 30752.
     */
    static int bindingHashCode(final @NonNull Schema obj) {
        final int prime = 31;
        int result = 1;
        result = prime * result + Objects.hashCode(obj.getModuleSet());
        result = prime * result + Objects.hashCode(obj.getName());
        result = prime * result + obj.augmentations().hashCode();
        return result;
    }

    /**
     * Compares through the interface getters, so Schemas from different implementations are equal
     * when name, module-set list and augmentations match.
     */
    static boolean bindingEquals(final @NonNull Schema thisObj, final Object obj) {
        if (thisObj == obj) {
            return true;
        }
        // A null result from checkCast makes the objects unequal.
        final Schema other = CodeHelpers.checkCast(Schema.class, obj);
        if (other == null) {
            return false;
        }
        if (!Objects.equals(thisObj.getName(), other.getName())) {
            return false;
        }
        // A null list and an empty list are unequal, even though neither holds a name. List
        // equality depends on order, so the same names in a different order also differ.
        if (!Objects.equals(thisObj.getModuleSet(), other.getModuleSet())) {
            return false;
        }
        return thisObj.augmentations().equals(other.augmentations());
    }

    static String bindingToString(final @NonNull Schema obj) {
        final MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper("Schema");
        CodeHelpers.appendValue(helper, "moduleSet", obj.getModuleSet());
        CodeHelpers.appendValue(helper, "name", obj.getName());
        // Only the augmentation objects are printed, not the types they are stored under.
        CodeHelpers.appendValue(helper, "augmentation", obj.augmentations().values());
        return helper.toString();
    }

    /**
     * An internal identifier for a schema used by one or more
     * datastores.
     *
     * @return {@link java.lang.String} representing the name
     */
    String getName();

    /**
     * The module set known to the server that corresponds to this
     * schema.
     *
     * @return {@link java.util.List} representing the moduleSet
     */
    @Nullable List<String> getModuleSet();

    /**
     * Narrows the key type to SchemaKey so callers get it without a cast.
     */
    @Override
    SchemaKey key();
}
