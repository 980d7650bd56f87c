package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.netconf.base._1._0.rev110601.get.config.output;

import org.eclipse.jdt.annotation.NonNull;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.netconf.base._1._0.rev110601.$YangModuleInfoImpl;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.netconf.base._1._0.rev110601.GetConfigOutput;
import org.taldavo.yangtools.yang.binding.ChildOf;
import org.taldavo.yangtools.yang.binding.OpaqueObject;
import org.taldavo.yangtools.yang.common.QName;

/**
 * Data returned by the get-config operation.
 */
public interface Data extends OpaqueObject<Data>, ChildOf<GetConfigOutput> {
    /**
     * Same local name as the get operation's data, but this type is the child of GetConfigOutput.
     */
    @NonNull QName QNAME = $YangModuleInfoImpl.qnameOf("data");

    /**
     * Reports Data as the type whatever class implements it.
     */
    @Override
    default Class<Data> implementedInterface() {
        return Data.class;
    }
}
