/*
 * Serializable wrapper around a topology identifier string; equality, hash and text all come from
 * that one field.
 */
package org.taldavo.yang.gen.v1.urn.tbd.params.xml.ns.yang.network.topology.rev131021;

import com.google.common.base.MoreObjects;

import java.io.Serializable;
import java.util.Objects;

import org.taldavo.yangtools.yang.binding.CodeHelpers;

/**
 * An identifier for a topology.
 */
public class TopologyId implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String _value;

    public TopologyId(String _value) {
        // No null check is made: null is kept, and two TopologyIds holding null compare equal.
        this._value = _value;
    }

    @Override
    public int hashCode() {
        return CodeHelpers.wrapperHashCode(_value);
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        // instanceof is tested before the cast because && binds tighter than ||; null or foreign
        // objects yield false.
        return this == obj || obj instanceof TopologyId && Objects.equals(_value, ((TopologyId) obj)._value);
    }

    @Override
    public String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(TopologyId.class);
        CodeHelpers.appendValue(helper, "_value", _value);
        return helper.toString();
    }
}
