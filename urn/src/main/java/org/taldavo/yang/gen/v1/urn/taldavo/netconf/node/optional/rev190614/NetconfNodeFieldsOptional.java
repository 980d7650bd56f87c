package org.taldavo.yang.gen.v1.urn.taldavo.netconf.node.optional.rev190614;

import org.taldavo.yangtools.yang.binding.DataObject;

/**
 * Optional fields of a NETCONF node, grouped by topology.
 */
public interface NetconfNodeFieldsOptional extends DataObject {
}
