package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104;

import java.util.List;

import org.eclipse.jdt.annotation.NonNull;
import org.eclipse.jdt.annotation.Nullable;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.types.rev130715.YangIdentifier;
import org.taldavo.yangtools.yang.binding.DataObject;
import org.taldavo.yangtools.yang.common.QName;

/**
 * Both lists may be null. getDeviation has a wildcard element type, so callers cannot assume what
 * its items are from this interface.
 */
public interface ModuleImplementationParameters
    extends
    DataObject
{


    @NonNull QName QNAME = $YangModuleInfoImpl.qnameOf("module-implementation-parameters");


    /**
     * Left abstract so each implementer reports its own concrete interface.
     */
    @Override
    Class<? extends ModuleImplementationParameters> implementedInterface();

    /**
     * List of YANG feature names, within the context of a particular module,
     * that are supported by the server.
     *
     * If no "feature" nodes exist for a given module, then either the module
     * does not contain any YANG features, or the server does not support
     * any of the YANG features in that module.
     *
     * @return {@code java.util.List}
     */
    @Nullable List<YangIdentifier> getFeature();

    /**
     * Contains all YANG deviation modules for which this module is the
     * deviation target.
     *
     * @return {@code java.util.List}
     */
    @Nullable List<?> getDeviation();

}
