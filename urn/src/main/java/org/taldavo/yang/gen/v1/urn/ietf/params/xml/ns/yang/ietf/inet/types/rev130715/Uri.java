/*
 * Wraps one string as a typed value whose equality, hashing and text all follow that string.
 */
package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.inet.types.rev130715;

import com.google.common.base.MoreObjects;

import java.io.Serializable;
import java.util.Objects;

import org.taldavo.yangtools.yang.binding.CodeHelpers;

/**
 * A Uniform Resource Identifier (URI).
 */
public class Uri implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String _value;

    /**
     * Stores the value unchecked; null and any format are accepted.
     */
    public Uri(String _value) {
        this._value = _value;
    }

    @Override
    public int hashCode() {
        return CodeHelpers.wrapperHashCode(_value);
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        // equals is final and uses instanceof, so subclasses also compare by value. Two null
        // values are equal.
        return this == obj || obj instanceof Uri && Objects.equals(_value, ((Uri) obj)._value);
    }

    @Override
    public String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(Uri.class);
        CodeHelpers.appendValue(helper, "_value", _value);
        return helper.toString();
    }
}
