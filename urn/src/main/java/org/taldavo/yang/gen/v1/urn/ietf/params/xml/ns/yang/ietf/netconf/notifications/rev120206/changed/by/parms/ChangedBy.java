package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.netconf.notifications.rev120206.changed.by.parms;

import com.google.common.base.MoreObjects;

import java.util.Objects;

import org.eclipse.jdt.annotation.NonNull;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.netconf.notifications.rev120206.$YangModuleInfoImpl;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.netconf.notifications.rev120206.ChangedByParms;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.netconf.notifications.rev120206.changed.by.parms.changed.by.ServerOrUser;
import org.taldavo.yangtools.yang.binding.Augmentable;
import org.taldavo.yangtools.yang.binding.ChildOf;
import org.taldavo.yangtools.yang.binding.CodeHelpers;
import org.taldavo.yangtools.yang.common.QName;

/**
 * Equality, hashing and text form cover only the server-or-user choice and the augmentations, in
 * that order.
 */
public interface ChangedBy
    extends
    ChildOf<ChangedByParms>,
    Augmentable<ChangedBy>
{


    /**
     * Qualified name of the changed-by node, built in this module's namespace and revision.
     */
    @NonNull QName QNAME = $YangModuleInfoImpl.qnameOf("changed-by");

    @Override
    default Class<ChangedBy> implementedInterface() {
        return ChangedBy.class;
    }

    /**
     * Default implementation of
     * {@link Object#hashCode()} contract for this interface.
     * Implementations of this interface are encouraged to
     * delegate this method call to this method.
     *
     * @param obj Object for which to generate hashCode() result.
     * @return Hash code value of data modeled by this interface.
     * @throws NullPointerException if {@code obj} is null
     */
    static int bindingHashCode(final @NonNull ChangedBy obj) {
        // Objects.hashCode maps a null choice to 0, and an empty augmentation map hashes to 0, so
        // an instance with neither hashes to 31 * 31 = 961.
        final int prime = 31;
        int result = 1;
        result = prime * result + Objects.hashCode(obj.getServerOrUser());
        result = prime * result + obj.augmentations().hashCode();
        return result;
    }

    /**
     * Default implementation of
     * {@link Object#equals(Object)} contract for this interface.
     * Implementations of this interface are encouraged to
     * delegate this method call to this method.
     *
     * @param thisObj Object acting as 'this' in equals() relation
     * @param obj Object acting in role of parameter in equals() relation.
     * @return True if {@code obj} is equal to {@code thisObj}.
     * @throws NullPointerException if {@code thisObj} is {@code null}
     */
    static boolean bindingEquals(final @NonNull ChangedBy thisObj, final Object obj) {
        if (thisObj == obj) {
            return true;
        }
        // A null result means obj is not a ChangedBy, and equality answers false instead of
        // throwing. The check is by interface, so two different implementation classes can be
        // equal.
        final ChangedBy other = CodeHelpers.checkCast(ChangedBy.class, obj);
        if (other == null) {
            return false;
        }
        if (!Objects.equals(thisObj.getServerOrUser(), other.getServerOrUser())) {
            return false;
        }
        return thisObj.augmentations().equals(other.augmentations());
    }

    /**
     * Default implementation of
     * {@link Object#toString()} contract for this interface.
     * Implementations of this interface are encouraged to
     * delegate this method call to this method.
     *
     * @param obj Object for which to generate toString() result.
     * @return {@link String} value of data modeled by this
     *         interface.
     * @throws NullPointerException if {@code obj} is {@code null}
     */
    static String bindingToString(final @NonNull ChangedBy obj) {
        final MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper("ChangedBy");
        CodeHelpers.appendValue(helper, "serverOrUser", obj.getServerOrUser());
        // Only the augmentation values are printed. Their type keys are left out.
        CodeHelpers.appendValue(helper, "augmentation", obj.augmentations().values());
        return helper.toString();
    }


    /**
     * May be null. Hashing and equality go through Objects, so a null choice is handled there.
     */
    ServerOrUser getServerOrUser();

}
