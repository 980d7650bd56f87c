package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104;

import org.eclipse.jdt.annotation.NonNull;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.types.rev130715.YangIdentifier;
import org.taldavo.yangtools.yang.binding.DataObject;
import org.taldavo.yangtools.yang.common.QName;

/**
 * Shared name and revision leaves. This interface defines no equality or hashing helpers, so each
 * concrete user supplies its own.
 */
public interface ModuleIdentificationLeafs
    extends
    DataObject
{


    @NonNull QName QNAME = $YangModuleInfoImpl.qnameOf("module-identification-leafs");


    /**
     * Abstract here so an implementer returns its own interface class rather than this shared
     * type.
     */
    @Override
    Class<? extends ModuleIdentificationLeafs> implementedInterface();

    /**
     * The YANG module or submodule name.
     *
     * @return {@code org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.types.rev130715.YangIdentifier}
     */
    YangIdentifier getName();

    /**
     * The YANG module or submodule revision date.
     *
     * @return {@code org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104.RevisionIdentifier}
     */
    RevisionIdentifier getRevision();

}
