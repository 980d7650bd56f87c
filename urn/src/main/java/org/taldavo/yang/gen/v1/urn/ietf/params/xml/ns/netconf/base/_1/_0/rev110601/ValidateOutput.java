/*
 * Binds the output of one RPC that has no leaves of its own, so all its data lies in
 * augmentations(). The static helpers build hashCode, equals and toString from that map alone, and
 * implementations can delegate to them so that equal objects also hash alike. implementedInterface
 * reports this interface as the binding type.
 */
package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.netconf.base._1._0.rev110601;

import com.google.common.base.MoreObjects;

import org.eclipse.jdt.annotation.NonNull;
import org.taldavo.yangtools.yang.binding.Augmentable;
import org.taldavo.yangtools.yang.binding.CodeHelpers;
import org.taldavo.yangtools.yang.binding.RpcOutput;

/**
 * Output of the {@code validate} RPC.
 */
public interface ValidateOutput
    extends
    RpcOutput,
    Augmentable<ValidateOutput>
{

    @Override
    default Class<ValidateOutput> implementedInterface() {
        return ValidateOutput.class;
    }

    /**
     * Default implementation of {@link Object#hashCode()} contract for this interface.
     *
     * @param obj Object for which to generate hashCode() result.
     * @return Hash code value of data modeled by this interface.
     * @throws NullPointerException if {@code obj} is null
     */
    static int bindingHashCode(final @NonNull ValidateOutput obj) {
        // One term is folded in with factor 31, so the result is 31 + augmentations().hashCode().
        // An augmentation map that hashes to 0 gives 31.
        final int prime = 31;
        int result = 1;
        result = prime * result + obj.augmentations().hashCode();
        return result;
    }

    /**
     * Default implementation of {@link Object#equals(Object)} contract for this interface.
     *
     * @param thisObj Object acting as 'this' in equals() relation
     * @param obj Object acting in role of parameter in equals() relation.
     * @return True if {@code obj} is equal to {@code thisObj}.
     * @throws NullPointerException if {@code thisObj} is {@code null}
     */
    static boolean bindingEquals(final @NonNull ValidateOutput thisObj, final Object obj) {
        if (thisObj == obj) {
            return true;
        }
        // An obj that checkCast turns into null is unequal. Otherwise the augmentations alone
        // decide, as there is nothing else to compare.
        final ValidateOutput other = CodeHelpers.checkCast(ValidateOutput.class, obj);
        if (other == null) {
            return false;
        }
        return thisObj.augmentations().equals(other.augmentations());
    }

    /**
     * Default implementation of {@link Object#toString()} contract for this interface.
     *
     * @param obj Object for which to generate toString() result.
     * @return {@link String} value of data modeled by this interface.
     * @throws NullPointerException if {@code obj} is {@code null}
     */
    static String bindingToString(final @NonNull ValidateOutput obj) {
        // Labels the text by the interface name, not the implementing class, so every
        // implementation prints alike.
        final MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper("ValidateOutput");
        // Only the augmentation values are shown, not their keys.
        CodeHelpers.appendValue(helper, "augmentation", obj.augmentations().values());
        return helper.toString();
    }
}
