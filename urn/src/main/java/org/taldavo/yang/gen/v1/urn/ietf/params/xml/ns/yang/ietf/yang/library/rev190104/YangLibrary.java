package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104;

import com.google.common.base.MoreObjects;

import java.util.Objects;

import org.eclipse.jdt.annotation.NonNull;
import org.taldavo.yangtools.yang.binding.Augmentable;
import org.taldavo.yangtools.yang.binding.ChildOf;
import org.taldavo.yangtools.yang.binding.CodeHelpers;
import org.taldavo.yangtools.yang.common.QName;

/**
 * Current yang-library container. It pairs the datastore, module-set and schema maps from
 * YangLibraryParameters with its own contentId.
 */
public interface YangLibrary
    extends
    ChildOf<IetfYangLibraryData>,
    Augmentable<YangLibrary>,
    YangLibraryParameters
{


    @NonNull QName QNAME = $YangModuleInfoImpl.qnameOf("yang-library");


    @Override
    default Class<YangLibrary> implementedInterface() {
        return YangLibrary.class;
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
    static int bindingHashCode(final @NonNull YangLibrary obj) {
        // Combines the four fields, then the augmentations, in the same order equals and toString
        // use. Map fields hash by their entries, not by map class. With every field null and no
        // augmentations, the result is 31^5 = 28629151.
        final int prime = 31;
        int result = 1;
        result = prime * result + Objects.hashCode(obj.getContentId());
        result = prime * result + Objects.hashCode(obj.getDatastore());
        result = prime * result + Objects.hashCode(obj.getModuleSet());
        result = prime * result + Objects.hashCode(obj.getSchema());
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
    static boolean bindingEquals(final @NonNull YangLibrary thisObj, final Object obj) {
        if (thisObj == obj) {
            return true;
        }
        // Any YangLibrary implementation qualifies here, not only the one built by
        // YangLibraryBuilder.
        final YangLibrary other = CodeHelpers.checkCast(YangLibrary.class, obj);
        if (other == null) {
            return false;
        }
        // Objects.equals treats null and an empty map as different values. One side holding an
        // empty map and the other null therefore compare unequal.
        if (!Objects.equals(thisObj.getContentId(), other.getContentId())) {
            return false;
        }
        if (!Objects.equals(thisObj.getDatastore(), other.getDatastore())) {
            return false;
        }
        if (!Objects.equals(thisObj.getModuleSet(), other.getModuleSet())) {
            return false;
        }
        if (!Objects.equals(thisObj.getSchema(), other.getSchema())) {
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
    static String bindingToString(final @NonNull YangLibrary obj) {
        final MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper("YangLibrary");
        // Field order matches hashing and equality. Null fields are handed to appendValue
        // unchanged.
        CodeHelpers.appendValue(helper, "contentId", obj.getContentId());
        CodeHelpers.appendValue(helper, "datastore", obj.getDatastore());
        CodeHelpers.appendValue(helper, "moduleSet", obj.getModuleSet());
        CodeHelpers.appendValue(helper, "schema", obj.getSchema());
        CodeHelpers.appendValue(helper, "augmentation", obj.augmentations().values());
        return helper.toString();
    }

    /**
     * If the server implements the NETCONF Call Home [RFC8071] or
     * RESTCONF with server-sent event notifications
     * [I-D.ietf-netconf-server-sent-events] features, then it may be
     * necessary to distinguish among multiple instances of the server.
     * In such a case, the server populates this leaf with a unique
     * value each time its YANG library content changes.  In turn, this
     * value may be used by NETCONF and RESTCONF clients to determine
     * the YANG library that is implemented by the server.  How a client
     * uses the "content-id" leaf is out of the scope of this document.
     * Likewise, how the server generates the value for this leaf is out
     * of scope.  For example, a server may compute a hash over the YANG
     * module library.
     *
     * @return {@code java.lang.String}
     */
    String getContentId();

}
