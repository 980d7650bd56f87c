/*
 * Declares the opaque filter node that sits under the get-config input: its content is not mapped
 * to typed getters, and QNAME plus implementedInterface give its identity.
 */
package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.netconf.base._1._0.rev110601.get.config.input;

import org.eclipse.jdt.annotation.NonNull;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.netconf.base._1._0.rev110601.$YangModuleInfoImpl;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.netconf.base._1._0.rev110601.GetConfigInput;
import org.taldavo.yangtools.yang.binding.ChildOf;
import org.taldavo.yangtools.yang.binding.OpaqueObject;
import org.taldavo.yangtools.yang.common.QName;

/**
 * This parameter specifies the portion of the configuration to retrieve.
 */
public interface Filter extends OpaqueObject<Filter>, ChildOf<GetConfigInput> {
    /**
     * Built by the module info's qnameOf with local name "filter", the same local name as the get
     * input Filter.
     */
    @NonNull QName QNAME = $YangModuleInfoImpl.qnameOf("filter");

    /**
     * Returns the interface itself, not the implementing class.
     */
    @Override
    default Class<Filter> implementedInterface() {
        return Filter.class;
    }
}
