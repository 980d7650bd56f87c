/*
 * Wraps the name of a module set as an immutable map key. Equality, hashing and text all read the
 * single _name field, so keys built from equal strings are interchangeable.
 */
package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104.yang.library.parameters;

import com.google.common.base.MoreObjects;

import java.util.Objects;

import org.eclipse.jdt.annotation.NonNull;
import org.taldavo.yangtools.yang.binding.CodeHelpers;
import org.taldavo.yangtools.yang.binding.Identifier;

/**
 * Key of the module-set list. It holds only the name, and equality and hashing use nothing else.
 */
public class ModuleSetKey implements Identifier<ModuleSet> {
    /**
     * Fixed serialization version; changing it makes keys serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = -4367914245826151087L;

    private final String _name;

    public ModuleSetKey(@NonNull String _name) {
        // This is the only constructor that passes the name through requireKeyProp, labelled
        // "name".
        this._name = CodeHelpers.requireKeyProp(_name, "name");
    }

    public ModuleSetKey(ModuleSetKey source) {
        // Copies the field directly, without that check; a null source throws
        // NullPointerException.
        this._name = source._name;
    }

    /**
     * @return The value which this key component holds.
     */
    public @NonNull String getName() {
        return _name;
    }

    @Override
    public int hashCode() {
        return CodeHelpers.wrapperHashCode(_name);
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument fails instanceof and returns false here.
        if (!(obj instanceof ModuleSetKey)) {
            return false;
        }
        ModuleSetKey other = (ModuleSetKey) obj;
        return Objects.equals(_name, other._name);
    }

    @Override
    public String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(ModuleSetKey.class);
        CodeHelpers.appendValue(helper, "_name", _name);
        return helper.toString();
    }
}
