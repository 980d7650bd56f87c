package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104.yang.library.parameters;

import com.google.common.base.MoreObjects;

import java.util.Objects;

import org.eclipse.jdt.annotation.NonNull;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104.$YangModuleInfoImpl;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104.ModuleSetParameters;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104.YangLibraryParameters;
import org.taldavo.yangtools.yang.binding.Augmentable;
import org.taldavo.yangtools.yang.binding.ChildOf;
import org.taldavo.yangtools.yang.binding.CodeHelpers;
import org.taldavo.yangtools.yang.binding.Identifiable;
import org.taldavo.yangtools.yang.common.QName;

/**
 * Identifies a set of modules that are logically bundled for
 * the purpose of naming data nodes and module conformance.
 * An implementation MUST support the module-set list.
 * An implementation can populate the module-set list statically
 * or allow the server to construct this list dynamically.
 *
 * <p>
 * The task of identifying a set of non-conflicting
 * module revisions is facilitated by the module-set concept.
 * Clients MAY select a module set instead of having to
 * identify and specify the individual module revisions.
 *
 * <p>
 * All features for the modules that support features
 * MUST be included.
 *
 * <p>
 * A given conformance module defines data nodes also in
 * the context of certain other modules, so other modules
 * might also need be conformance modules in order for the
 * data to be intelligible.  An implementation SHOULD
 * list all conformance modules in order to avoid the need
 * for users to explore all possible conformance sets.
 * Import module conformance SHOULD be used with
 * care, and its use is limited to the following cases:
 * A module is imported into a conformance module without
 * augmentation, but a YANG compile time feature or another
 * part of the model is enabled in the importing module.
 * A module is imported into a conformance module without
 * augmentation, and there are identityref leafs with
 * base defined in that module.
 * If an automated tool for checking conformance has a basic
 * capability to check both the presence of non-conformance
 * modules and basic conformance, the import-only-module
 * leaf is not needed.
 *
 * <p>A client MAY use the list of available datastores and the
 * module set which best fits its need.
 *
 * <p>
 * This class represents the following YANG schema fragment defined in module <b>ietf-yang-library</b>
 * <pre>
 * list module-set {
 *   key       "name";
 *   description
 *     "Identifies a set of modules that are logically bundled for
 *      the purpose of naming data nodes and module conformance.
 *      An implementation MUST support the module-set list.
 *      An implementation can populate the module-set list statically
 *      or allow the server to construct this list dynamically.
 *      The task of identifying a set of non-conflicting
 *      module revisions is facilitated by the module-set concept.
 *      Clients MAY select a module set instead of having to
 *      identify and specify the individual module revisions.
 *      All features for the modules that support features
 *      MUST be included.
 *      A given conformance module defines data nodes also in
 *      the context of certain other modules, so other modules
 *      might also need be conformance modules in order for the
 *      data to be intelligible.  An implementation SHOULD
 *      list all conformance modules in order to avoid the need
 *      for users to explore all possible conformance sets.
 *      Import module conformance SHOULD be used with
 *      care, and its use is limited to the following cases:
 *      A module is imported into a conformance module without
 *      augmentation, but a YANG compile time feature or another
 *      part of the model is enabled in the importing module.
 *      A module is imported into a conformance module without
 *      augmentation, and there are identityref leafs with
 *      base defined in that module.
 *      If an automated tool for checking conformance has a basic
 *      capability to check both the presence of non-conformance
 *      modules and basic conformance, the import-only-module
 *      leaf is not needed.
 *      A client MAY use the list of available datastores and the
 *      module set which best fits its need.";
 *   uses module-set-parameters;
 * }
 * </pre>The schema path to identify an instance is
 * <i>ietf-yang-library/yang-library/module-set</i>
 *
 * <p>To create instances of this class use {@link ModuleSetBuilder}.
 * @see ModuleSetBuilder
 * @see ModuleSetKey
 *
 */
public interface ModuleSet extends
    ChildOf<YangLibraryParameters>,
    Augmentable<ModuleSet>,
    ModuleSetParameters,
    Identifiable<ModuleSetKey>
{

    /**
     * Qualified name of the module-set list, resolved within the ietf-yang-library module.
     */
    @NonNull QName QNAME = $YangModuleInfoImpl.qnameOf("module-set");

    @Override
    default Class<ModuleSet> implementedInterface() {
        // Returns the interface, not the implementing class, so every ModuleSet implementation
        // reports the same type.
        return ModuleSet.class;
    }

    /**
     * Hashes importOnlyModule, module and name, then the augmentations, with multiplier 31. This
     * order differs from the order in equals, but both cover the same fields, so equal objects
     * still hash alike. With all three values null and no augmentations, the result is 31^4 =
     * 923521, since null and an empty map each contribute 0.
     */
    static int bindingHashCode(final @NonNull ModuleSet obj) {
        final int prime = 31;
        int result = 1;
        result = prime * result + Objects.hashCode(obj.getImportOnlyModule());
        result = prime * result + Objects.hashCode(obj.getModule());
        result = prime * result + Objects.hashCode(obj.getName());
        result = prime * result + obj.augmentations().hashCode();
        return result;
    }

    /**
     * Compares through the interface getters, so ModuleSets from different implementations are
     * equal when all fields and augmentations match. The key is not compared on its own.
     */
    static boolean bindingEquals(final @NonNull ModuleSet thisObj, final Object obj) {
        if (thisObj == obj) {
            return true;
        }
        // A null result from checkCast makes the objects unequal.
        final ModuleSet other = CodeHelpers.checkCast(ModuleSet.class, obj);
        if (other == null) {
            return false;
        }
        // The name is checked first. Then importOnlyModule and module are checked, and only after
        // those the augmentations.
        if (!Objects.equals(thisObj.getName(), other.getName())) {
            return false;
        }
        if (!Objects.equals(thisObj.getImportOnlyModule(), other.getImportOnlyModule())) {
            return false;
        }
        // Null on both sides counts as equal, but null against a non-null value does not.
        if (!Objects.equals(thisObj.getModule(), other.getModule())) {
            return false;
        }
        return thisObj.augmentations().equals(other.augmentations());
    }

    static String bindingToString(final @NonNull ModuleSet obj) {
        final MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper("ModuleSet");
        CodeHelpers.appendValue(helper, "importOnlyModule", obj.getImportOnlyModule());
        CodeHelpers.appendValue(helper, "module", obj.getModule());
        CodeHelpers.appendValue(helper, "name", obj.getName());
        // Only the augmentation objects are printed, not the types they are stored under.
        CodeHelpers.appendValue(helper, "augmentation", obj.augmentations().values());
        return helper.toString();
    }

    /**
     * Narrows the key type to ModuleSetKey so callers get it without a cast.
     */
    @Override
    ModuleSetKey key();
}
