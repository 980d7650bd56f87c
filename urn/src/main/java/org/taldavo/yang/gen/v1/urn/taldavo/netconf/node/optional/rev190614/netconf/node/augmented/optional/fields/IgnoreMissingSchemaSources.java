package org.taldavo.yang.gen.v1.urn.taldavo.netconf.node.optional.rev190614.netconf.node.augmented.optional.fields;

import com.google.common.base.MoreObjects;

import java.util.Objects;

import org.eclipse.jdt.annotation.NonNull;
import org.taldavo.yang.gen.v1.urn.taldavo.netconf.node.optional.rev190614.$YangModuleInfoImpl;
import org.taldavo.yang.gen.v1.urn.taldavo.netconf.node.optional.rev190614.NetconfNodeAugmentedOptionalFields;
import org.taldavo.yangtools.yang.binding.Augmentable;
import org.taldavo.yangtools.yang.binding.ChildOf;
import org.taldavo.yangtools.yang.binding.CodeHelpers;
import org.taldavo.yangtools.yang.common.QName;
import org.taldavo.yangtools.yang.common.Uint32;

/**
 * Container child of NetconfNodeAugmentedOptionalFields holding the allowed flag and reconnect
 * time. Either leaf may be null when unset, and instances may carry augmentations.
 */
public interface IgnoreMissingSchemaSources
        extends
        ChildOf<NetconfNodeAugmentedOptionalFields>,
        Augmentable<IgnoreMissingSchemaSources> {


    /**
     * Recognizes if schema sources should be ignored.
     *
     * @return {@code Boolean} allowed
     */
    Boolean getAllowed();

    /**
     * Recognizes if schema sources should be ignored.
     *
     * @return {@code Boolean} allowed
     */
    @Deprecated(forRemoval = true)
    default Boolean isAllowed() {
        // Deprecated alias that forwards to getAllowed, so an implementation only has to override
        // getAllowed for both to agree.
        return getAllowed();
    }

    /**
     * Time to wait for the reconnect attempt.
     *
     * @return {@code Uint32} reconnectTime
     */
    Uint32 getReconnectTime();

    /**
     * Return {@code QName} for this Java Type.
     *
     * @return QName
     */
    @NonNull static final QName QNAME = $YangModuleInfoImpl.qnameOf("ignore-missing-schema-sources");

    /**
     * Reports the model interface rather than the implementing class, so all implementations
     * identify as the same data type.
     */
    @Override
    default Class<IgnoreMissingSchemaSources> implementedInterface() {
        return IgnoreMissingSchemaSources.class;
    }

    /**
     * Default implementation of {@link java.lang.Object#hashCode()} contract for this interface.
     * Implementations of this interface should use this method to fill out
     * {@link java.lang.Object#hashCode()} method implementation.
     *
     * @param obj Object for which to generate hashCode() result.
     * @return Hash code value of data modeled by this interface.
     * @throws NullPointerException if {@code obj} is null
     */
    static int bindingHashCode(final @NonNull IgnoreMissingSchemaSources obj) {
        // Hashes the same three parts that bindingEquals compares, so equal objects always hash
        // alike. Objects.hashCode gives 0 for a null leaf. With both leaves unset and no
        // augmentations (empty map hash 0): 1 -> 31 -> 961 -> 29791.
        final int prime = 31;
        int result = 1;
        result = prime * result + Objects.hashCode(obj.getAllowed());
        result = prime * result + Objects.hashCode(obj.getReconnectTime());
        result = prime * result + obj.augmentations().hashCode();
        return result;
    }

    /**
     * Default implementation of {@link java.lang.Object#equals(java.lang.Object)} contract for this interface.
     * Implementations of this interface should use this method to fill out
     * {@link java.lang.Object#equals(java.lang.Object)} method implementation.
     *
     * @param thisObj Object which is subject of equality testing.
     * @param obj Object to which is the first object compared
     * @return {@code true} if the objects are equal, {@code false} otherwise.
     * @throws NullPointerException if {@code thisObj} is {@code null}
     */
    static boolean bindingEquals(final @NonNull IgnoreMissingSchemaSources thisObj, final Object obj) {
        // Identity shortcut keeps equals reflexive without reading any field.
        if (thisObj == obj) {
            return true;
        }
        // A null result means obj is not an IgnoreMissingSchemaSources, and such an object is
        // never equal.
        final IgnoreMissingSchemaSources other = CodeHelpers.checkCast(IgnoreMissingSchemaSources.class, obj);
        if (other == null) {
            return false;
        }
        // Objects.equals treats two unset (null) leaves as equal.
        if (!Objects.equals(thisObj.getAllowed(), other.getAllowed())) {
            return false;
        }
        if (!Objects.equals(thisObj.getReconnectTime(), other.getReconnectTime())) {
            return false;
        }
        // Augmentations are compared last, as whole maps keyed by augmentation type.
        return thisObj.augmentations().equals(other.augmentations());
    }

    /**
     * Default implementation of {@link java.lang.Object#toString()} contract for this interface.
     * Implementations of this interface should use this method to fill out {@link java.lang.Object#toString()} method
     * implementation.
     *
     * @param obj Object for which to generate toString() result.
     * @return {@link java.lang.String} value of data modeled by this interface.
     * @throws NullPointerException if {@code obj} is null
     */
    static String bindingToString(final @NonNull IgnoreMissingSchemaSources obj) {
        // Output order is allowed, reconnectTime, augmentation, independent of the order equals
        // uses.
        final MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper("IgnoreMissingSchemaSources");
        CodeHelpers.appendValue(helper, "allowed", obj.getAllowed());
        CodeHelpers.appendValue(helper, "reconnectTime", obj.getReconnectTime());
        CodeHelpers.appendValue(helper, "augmentation", obj.augmentations().values());
        return helper.toString();
    }
}
