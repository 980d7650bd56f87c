/*
 * Declares the opaque data node returned under the get output; it has no typed getters and is
 * identified by QNAME and implementedInterface.
 */
package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.netconf.base._1._0.rev110601.get.output;

import org.eclipse.jdt.annotation.NonNull;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.netconf.base._1._0.rev110601.$YangModuleInfoImpl;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.netconf.base._1._0.rev110601.GetOutput;
import org.taldavo.yangtools.yang.binding.ChildOf;
import org.taldavo.yangtools.yang.binding.OpaqueObject;
import org.taldavo.yangtools.yang.common.QName;

/**
 * Data returned by the get operation.
 */
public interface Data extends OpaqueObject<Data>, ChildOf<GetOutput> {
    /**
     * Built with qnameOf and local name "data", the same as the get-config output Data.
     */
    @NonNull QName QNAME = $YangModuleInfoImpl.qnameOf("data");

    /**
     * Returns Data.class, not the concrete class.
     */
    @Override
    default Class<Data> implementedInterface() {
        return Data.class;
    }
}
