/*
 * Key type for topology entries; declaring no equals, its instances compare by identity only.
 */
package org.taldavo.yang.gen.v1.urn.taldavo.netconf.node.optional.rev190614.netconf.node.fields.optional;

import org.taldavo.yangtools.yang.binding.Identifier;

/**
 * Key of the topology list.
 */
public class TopologyKey implements Identifier<Topology> {
    private static final long serialVersionUID = 1L;
}
