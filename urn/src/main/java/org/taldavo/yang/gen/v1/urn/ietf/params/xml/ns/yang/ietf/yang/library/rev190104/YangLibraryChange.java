package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104;

import com.google.common.base.MoreObjects;

import java.util.Objects;

import org.eclipse.jdt.annotation.NonNull;
import org.taldavo.yangtools.yang.binding.Augmentable;
import org.taldavo.yangtools.yang.binding.CodeHelpers;
import org.taldavo.yangtools.yang.binding.DataObject;
import org.taldavo.yangtools.yang.binding.Notification;
import org.taldavo.yangtools.yang.common.QName;

/**
 * A YangLibraryChange is a notification indicating to a NETCONF or
 * RESTCONF client that a server's YANG library has changed for some
 * datastore(s)
 */
@Deprecated
public interface YangLibraryChange
    extends
    DataObject,
    Augmentable<YangLibraryChange>,
    Notification
{


    /**
     * Deprecated notification that carries only moduleSetId plus augmentations.
     */
    @NonNull QName QNAME = $YangModuleInfoImpl.qnameOf("yang-library-change");

    @Override
    default Class<YangLibraryChange> implementedInterface() {
        return YangLibraryChange.class;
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
    static int bindingHashCode(final @NonNull YangLibraryChange obj) {
        // With a null moduleSetId and no augmentations, the result is 31 * 31 = 961.
        final int prime = 31;
        int result = 1;
        result = prime * result + Objects.hashCode(obj.getModuleSetId());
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
    static boolean bindingEquals(final @NonNull YangLibraryChange thisObj, final Object obj) {
        if (thisObj == obj) {
            return true;
        }
        // A null result means obj is not a YangLibraryChange, so equality is false. Any
        // implementation of the interface can compare equal.
        final YangLibraryChange other = CodeHelpers.checkCast(YangLibraryChange.class, obj);
        if (other == null) {
            return false;
        }
        // Only moduleSetId and the augmentations take part in equality.
        if (!Objects.equals(thisObj.getModuleSetId(), other.getModuleSetId())) {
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
    static String bindingToString(final @NonNull YangLibraryChange obj) {
        final MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper("YangLibraryChange");
        // Prints moduleSetId, then the augmentation values without their type keys.
        CodeHelpers.appendValue(helper, "moduleSetId", obj.getModuleSetId());
        CodeHelpers.appendValue(helper, "augmentation", obj.augmentations().values());
        return helper.toString();
    }

    /**
     * Contains the server's current module-set-id value.
     *
     * @return {@code java.lang.String}
     */
    @Deprecated
    String getModuleSetId();

}
