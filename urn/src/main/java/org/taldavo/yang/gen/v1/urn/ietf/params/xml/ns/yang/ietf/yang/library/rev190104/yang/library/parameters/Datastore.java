package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104.yang.library.parameters;

import com.google.common.base.MoreObjects;

import java.util.Objects;

import org.eclipse.jdt.annotation.NonNull;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104.$YangModuleInfoImpl;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104.YangLibraryParameters;
import org.taldavo.yangtools.yang.binding.Augmentable;
import org.taldavo.yangtools.yang.binding.ChildOf;
import org.taldavo.yangtools.yang.binding.CodeHelpers;
import org.taldavo.yangtools.yang.binding.Identifiable;
import org.taldavo.yangtools.yang.common.QName;

/**
 * A datastore supported by the server.
 *
 * <p>
 * This class represents the following YANG schema fragment defined in module <b>ietf-yang-library</b>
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
public interface Datastore extends
    ChildOf<YangLibraryParameters>,
    Augmentable<Datastore>,
    Identifiable<DatastoreKey>
{

    /**
     * Qualified name of the datastore list, resolved within the ietf-yang-library module.
     */
    @NonNull QName QNAME = $YangModuleInfoImpl.qnameOf("datastore");

    @Override
    default Class<Datastore> implementedInterface() {
        // Returns the interface, not the implementing class, so every Datastore implementation
        // reports the same type.
        return Datastore.class;
    }

    /**
     * Folds name, schema and augmentations with multiplier 31, in that order. A null leaf adds 0
     * and an empty augmentation map hashes to 0, so an instance with no name, schema or
     * augmentations hashes to 31 * 31 * 31 = 29791.
     */
    static int bindingHashCode(final @NonNull Datastore obj) {
        final int prime = 31;
        int result = 1;
        result = prime * result + Objects.hashCode(obj.getName());
        result = prime * result + Objects.hashCode(obj.getSchema());
        result = prime * result + obj.augmentations().hashCode();
        return result;
    }

    /**
     * Compares through the interface getters, so Datastores from different implementations are
     * equal when name, schema and augmentations match. The key is not compared separately.
     */
    static boolean bindingEquals(final @NonNull Datastore thisObj, final Object obj) {
        if (thisObj == obj) {
            return true;
        }
        // A null result from checkCast makes the objects unequal.
        final Datastore other = CodeHelpers.checkCast(Datastore.class, obj);
        if (other == null) {
            return false;
        }
        if (!Objects.equals(thisObj.getName(), other.getName())) {
            return false;
        }
        if (!Objects.equals(thisObj.getSchema(), other.getSchema())) {
            return false;
        }
        return thisObj.augmentations().equals(other.augmentations());
    }

    static String bindingToString(final @NonNull Datastore obj) {
        final MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper("Datastore");
        CodeHelpers.appendValue(helper, "name", obj.getName());
        CodeHelpers.appendValue(helper, "schema", obj.getSchema());
        // Only the augmentation objects are printed, not the types they are stored under.
        CodeHelpers.appendValue(helper, "augmentation", obj.augmentations().values());
        return helper.toString();
    }

    /**
     * Identifies the datastore.
     *
     * @return {@link java.lang.Class} representing the name
     */
    Class<? extends org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.datastores.rev180214.Datastore> getName();

    /**
     * A reference to the schema for this datastore.
     *
     * @return {@link java.lang.String} representing the schema
     */
    String getSchema();

    @Override
    DatastoreKey key();
}
