/*
 * Describes the source container of the copy-config input, which holds one ConfigSource plus any
 * augmentations. It supplies static helpers that implementations call for hashCode, equals and
 * toString. All three helpers read the same two values, getConfigSource() and augmentations(), so
 * objects that compare equal also hash alike. QNAME names the node for the binding layer.
 */
package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.netconf.base._1._0.rev110601.copy.config.input;

import com.google.common.base.MoreObjects;

import java.util.Objects;

import org.eclipse.jdt.annotation.NonNull;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.netconf.base._1._0.rev110601.$YangModuleInfoImpl;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.netconf.base._1._0.rev110601.CopyConfigInput;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.netconf.base._1._0.rev110601.copy.config.input.source.ConfigSource;
import org.taldavo.yangtools.yang.binding.Augmentable;
import org.taldavo.yangtools.yang.binding.ChildOf;
import org.taldavo.yangtools.yang.binding.CodeHelpers;
import org.taldavo.yangtools.yang.common.QName;

/**
 * Part of the <em>source</em> input for the {@code copy-config} RPC.
 * Parent container for different source type definitions.
 */
public interface Source
    extends
    ChildOf<CopyConfigInput>,
    Augmentable<Source>
{

    /**
     * Obtained through $YangModuleInfoImpl.qnameOf with the local name "source".
     */
    @NonNull QName QNAME = $YangModuleInfoImpl.qnameOf("source");

    @Override
    default Class<Source> implementedInterface() {
        return Source.class;
    }

    /**
     * Default implementation of {@link java.lang.Object#hashCode()} contract
     * for this interface.
     *
     * @param obj Object for which to generate hashCode() result.
     * @return Hash code value of data modeled by this interface.
     * @throws NullPointerException if {@code obj} is null
     */
    static int bindingHashCode(final @NonNull Source obj) {
        // Folds the two values with a multiplier of 31. With no config source and no
        // augmentations, the result is 31 * (31 * 1 + 0) + 0 = 961, because Objects.hashCode(null)
        // and an empty map's hashCode are both 0.
        int result = 1;

        result = 31 * result + Objects.hashCode(obj.getConfigSource());
        result = 31 * result + obj.augmentations().hashCode();
        return result;
    }

    /**
     * Default implementation of {@link java.lang.Object#equals(Object)} contract for this interface.
     * Implemented as a cast check on the reference object, followed by comparison of the config source
     * and augmentations.
     *
     * @param thisObj Object for which to perform equality comparison
     * @param obj Reference object with which to compare.
     * @return {@code true} if this object is equal to the reference object
     * @throws NullPointerException if {@code thisObj} is null
     */
    static boolean bindingEquals(final @NonNull Source thisObj, final Object obj) {
        // The same reference is equal without reading any field.
        if (thisObj == obj) {
            return true;
        }
        // checkCast gives null when obj cannot be treated as a Source, and that result is reported
        // as not equal.
        final Source other = CodeHelpers.checkCast(Source.class, obj);
        if (other == null) {
            return false;
        }
        // Objects.equals lets two absent config sources match.
        if (!Objects.equals(thisObj.getConfigSource(), other.getConfigSource())) {
            return false;
        }
        return thisObj.augmentations().equals(other.augmentations());
    }

    /**
     * Default implementation of {@link java.lang.Object#toString()} contract for this interface.
     *
     * @param obj Object for which to generate toString() result.
     * @return {@link java.lang.String} value of data modeled by this interface.
     * @throws NullPointerException if {@code obj} is null
     */
     static String bindingToString(final @NonNull Source obj) {
        // The label is the plain interface name, so every implementation prints the same prefix.
        final MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper("Source");
        CodeHelpers.appendValue(helper, "configSource", obj.getConfigSource());
        // Only the augmentation values are printed; their class keys are left out.
        CodeHelpers.appendValue(helper, "augmentation", obj.augmentations().values());
        return helper.toString();
    }

    /**
     * May return null; every helper above reads it through Objects, so a missing value does not
     * throw.
     */
    ConfigSource getConfigSource();
}
