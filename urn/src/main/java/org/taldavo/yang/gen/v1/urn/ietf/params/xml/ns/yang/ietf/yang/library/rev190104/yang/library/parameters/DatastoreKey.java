/*
 * Holds the single key value, a class object, that identifies a Datastore list entry, and hashes,
 * compares and prints by that value alone. When no key was set, the Datastore builder makes one
 * from the name through the checked constructor and then reads the name back from it.
 */
package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104.yang.library.parameters;

import com.google.common.base.MoreObjects;

import java.util.Objects;

import org.eclipse.jdt.annotation.NonNull;
import org.taldavo.yangtools.yang.binding.CodeHelpers;
import org.taldavo.yangtools.yang.binding.Identifier;

public class DatastoreKey implements Identifier<Datastore> {
    private static final long serialVersionUID = -1084288479625560474L;

    private final Class<? extends org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.datastores.rev180214.Datastore> _name;

    public DatastoreKey(@NonNull Class<? extends org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.datastores.rev180214.Datastore> _name) {
        this._name = CodeHelpers.requireKeyProp(_name, "name");
    }

    /**
     * Takes the value straight from the source key without the check done in the other
     * constructor; a null source throws NullPointerException on the field access.
     */
    public DatastoreKey(DatastoreKey source) {
        this._name = source._name;
    }

    /**
     * @return The value which this key component holds.
     *
     */
    public @NonNull Class<? extends org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.datastores.rev180214.Datastore> getName() {
        return _name;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Uses only the name, as equals does, so equal keys give equal hashes.
        return CodeHelpers.wrapperHashCode(_name);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test is false for null, so equals(null) returns false.
        if (!(obj instanceof DatastoreKey)) {
            return false;
        }
        DatastoreKey other = (DatastoreKey) obj;
        if (!Objects.equals(_name, other._name)) {
            return false;
        }
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(DatastoreKey.class);
        CodeHelpers.appendValue(helper, "_name", _name);
        return helper.toString();
    }
}
