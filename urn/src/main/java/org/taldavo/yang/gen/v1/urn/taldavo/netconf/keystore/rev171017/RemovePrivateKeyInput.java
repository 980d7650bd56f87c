/*
 * Describes the input of the remove-private-key RPC as a nullable list of key names plus
 * augmentations, and supplies static equals, hashCode and toString bodies for implementations. All
 * three read only getName() and augmentations(), so two inputs that bindingEquals calls equal
 * always get the same bindingHashCode. Any field added to one of them must be added to the others.
 */
package org.taldavo.yang.gen.v1.urn.taldavo.netconf.keystore.rev171017;

import com.google.common.base.MoreObjects;

import java.util.List;
import java.util.Objects;

import org.eclipse.jdt.annotation.NonNull;
import org.eclipse.jdt.annotation.Nullable;
import org.taldavo.yangtools.yang.binding.Augmentable;
import org.taldavo.yangtools.yang.binding.CodeHelpers;
import org.taldavo.yangtools.yang.binding.RpcInput;

/**
 * Input of the {@code remove-private-key} RPC.
 */
public interface RemovePrivateKeyInput
    extends
    RpcInput,
    Augmentable<RemovePrivateKeyInput>
{

    @Override
    default Class<RemovePrivateKeyInput> implementedInterface() {
        return RemovePrivateKeyInput.class;
    }

    /**
     * Default implementation of {@link Object#hashCode()} contract for this interface.
     *
     * @param obj Object for which to generate hashCode() result.
     * @return Hash code value of data modeled by this interface.
     * @throws NullPointerException if {@code obj} is null
     */
    static int bindingHashCode(final @NonNull RemovePrivateKeyInput obj) {
        // A 31-multiplier fold over the name, then the augmentations. With a null name and no
        // augmentations it gives 31*1+0=31, then 31*31+0=961. List hashing depends on order, so
        // [a, b] and [b, a] usually differ.
        final int prime = 31;
        int result = 1;
        result = prime * result + Objects.hashCode(obj.getName());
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
    static boolean bindingEquals(final @NonNull RemovePrivateKeyInput thisObj, final Object obj) {
        if (thisObj == obj) {
            return true;
        }
        // A null result from checkCast ends the comparison with false.
        final RemovePrivateKeyInput other = CodeHelpers.checkCast(RemovePrivateKeyInput.class, obj);
        if (other == null) {
            return false;
        }
        // Names are compared in order, element by element, and two null lists count as equal.
        if (!Objects.equals(thisObj.getName(), other.getName())) {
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
    static String bindingToString(final @NonNull RemovePrivateKeyInput obj) {
        // Labels the output with the interface name rather than the runtime class, so every
        // implementation prints the same prefix.
        final MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper("RemovePrivateKeyInput");
        CodeHelpers.appendValue(helper, "name", obj.getName());
        CodeHelpers.appendValue(helper, "augmentation", obj.augmentations().values());
        return helper.toString();
    }

    @Nullable List<String> getName();
}
