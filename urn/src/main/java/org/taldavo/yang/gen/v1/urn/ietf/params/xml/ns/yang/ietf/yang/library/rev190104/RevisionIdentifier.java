/*
 * Gives a revision string its own type. Two instances are equal exactly when their strings are,
 * and hashing and toString follow the same string.
 */
package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104;

import com.google.common.base.MoreObjects;

import java.io.Serializable;
import java.util.Objects;

import org.taldavo.yangtools.yang.binding.CodeHelpers;

/**
 * A date in the form YYYY-MM-DD, the revision of a YANG module or submodule.
 */
public class RevisionIdentifier implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String _value;

    /**
     * Nothing here checks the YYYY-MM-DD form; any text, or null, is stored.
     */
    public RevisionIdentifier(String _value) {
        this._value = _value;
    }

    @Override
    public int hashCode() {
        return CodeHelpers.wrapperHashCode(_value);
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        // Because equals is final, it cannot be overridden, and instanceof lets a subclass with
        // the same string compare equal.
        return this == obj || obj instanceof RevisionIdentifier && Objects.equals(_value, ((RevisionIdentifier) obj)._value);
    }

    @Override
    public String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(RevisionIdentifier.class);
        CodeHelpers.appendValue(helper, "_value", _value);
        return helper.toString();
    }
}
