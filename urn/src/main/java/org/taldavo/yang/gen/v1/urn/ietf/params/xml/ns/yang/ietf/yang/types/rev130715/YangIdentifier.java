/*
 * Holds one YANG identifier string as a serializable value whose equality and hash come from that
 * string alone.
 */
package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.types.rev130715;

import com.google.common.base.MoreObjects;

import java.io.Serializable;
import java.util.Objects;

import org.taldavo.yangtools.yang.binding.CodeHelpers;

/**
 * A YANG identifier string, such as a module or feature name.
 */
public class YangIdentifier implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String _value;

    public YangIdentifier(String _value) {
        // No check is made here, so _value may be null, and equals then treats two null-valued
        // identifiers as equal.
        this._value = _value;
    }

    @Override
    public int hashCode() {
        return CodeHelpers.wrapperHashCode(_value);
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        // && binds tighter than ||, so the cast runs only after instanceof has matched.
        return this == obj || obj instanceof YangIdentifier && Objects.equals(_value, ((YangIdentifier) obj)._value);
    }

    @Override
    public String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(YangIdentifier.class);
        CodeHelpers.appendValue(helper, "_value", _value);
        return helper.toString();
    }
}
