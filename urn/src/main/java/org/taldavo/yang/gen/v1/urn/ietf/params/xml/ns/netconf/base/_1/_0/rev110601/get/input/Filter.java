/*
 * Declares the opaque filter node under the get input; its content has no typed getters and is
 * identified by QNAME and implementedInterface.
 */
package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.netconf.base._1._0.rev110601.get.input;

import org.eclipse.jdt.annotation.NonNull;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.netconf.base._1._0.rev110601.$YangModuleInfoImpl;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.netconf.base._1._0.rev110601.GetInput;
import org.taldavo.yangtools.yang.binding.ChildOf;
import org.taldavo.yangtools.yang.binding.OpaqueObject;
import org.taldavo.yangtools.yang.common.QName;

/**
 * This parameter specifies the query criteria for data to be retrieved
 * from the device
 */
public interface Filter extends OpaqueObject<Filter>, ChildOf<GetInput> {
    /**
     * Built with qnameOf and the local name "filter", which is the same local name the get-config
     * input Filter uses.
     */
    @NonNull QName QNAME = $YangModuleInfoImpl.qnameOf("filter");

    /**
     * Reports Filter as the implemented interface, whatever class actually implements it.
     */
    @Override
    default Class<Filter> implementedInterface() {
        return Filter.class;
    }
}
