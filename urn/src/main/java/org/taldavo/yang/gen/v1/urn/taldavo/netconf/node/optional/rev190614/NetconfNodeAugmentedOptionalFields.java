package org.taldavo.yang.gen.v1.urn.taldavo.netconf.node.optional.rev190614;

import org.taldavo.yangtools.yang.binding.DataObject;

/**
 * Optional fields that augment a NETCONF node.
 */
public interface NetconfNodeAugmentedOptionalFields extends DataObject {
}
