package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104;

import com.google.common.base.MoreObjects;

import java.util.Objects;

import org.eclipse.jdt.annotation.NonNull;
import org.taldavo.yangtools.yang.binding.Augmentable;
import org.taldavo.yangtools.yang.binding.ChildOf;
import org.taldavo.yangtools.yang.binding.CodeHelpers;
import org.taldavo.yangtools.yang.common.QName;

/**
 * This is an old structure that is deprecated for use in {@link IetfYangLibraryData}.
 */
@Deprecated
public interface ModulesState
    extends
    ChildOf<IetfYangLibraryData>,
    Augmentable<ModulesState>,
    ModuleList
{


    /**
     * Name of the deprecated modules-state container within ietf-yang-library.
     */
    @NonNull QName QNAME = $YangModuleInfoImpl.qnameOf("modules-state");

    @Override
    default Class<ModulesState> implementedInterface() {
        return ModulesState.class;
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
    static int bindingHashCode(final @NonNull ModulesState obj) {
        // Hashes module, then moduleSetId, then augmentations. With both fields null and no
        // augmentations, the result is 31 * 31 * 31 = 29791.
        final int prime = 31;
        int result = 1;
        result = prime * result + Objects.hashCode(obj.getModule());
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
    static boolean bindingEquals(final @NonNull ModulesState thisObj, final Object obj) {
        if (thisObj == obj) {
            return true;
        }
        // A null result means obj is not a ModulesState, so equality is false. Any implementation
        // of the interface can compare equal.
        final ModulesState other = CodeHelpers.checkCast(ModulesState.class, obj);
        if (other == null) {
            return false;
        }
        // Equality checks moduleSetId before module, the reverse of the hashing order. The order
        // changes only how soon a mismatch returns, not the result.
        if (!Objects.equals(thisObj.getModuleSetId(), other.getModuleSetId())) {
            return false;
        }
        if (!Objects.equals(thisObj.getModule(), other.getModule())) {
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
    static String bindingToString(final @NonNull ModulesState obj) {
        final MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper("ModulesState");
        // getModule is inherited from ModuleList and is printed as returned, even when null.
        CodeHelpers.appendValue(helper, "module", obj.getModule());
        CodeHelpers.appendValue(helper, "moduleSetId", obj.getModuleSetId());
        CodeHelpers.appendValue(helper, "augmentation", obj.augmentations().values());
        return helper.toString();
    }

    /**
     * Contains a server-specific identifier representing
     * the current set of modules and submodules.  The
     * server MUST change the value of this leaf if the
     * information represented by the 'module' list instances
     * has changed.
     *
     * @return {@code java.lang.String}
     */
    @Deprecated
    String getModuleSetId();

}
