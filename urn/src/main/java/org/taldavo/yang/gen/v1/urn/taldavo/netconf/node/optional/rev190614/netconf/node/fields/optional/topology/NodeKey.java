/*
 * Key type for node entries; lacking its own equals, two instances are equal only if identical.
 */
package org.taldavo.yang.gen.v1.urn.taldavo.netconf.node.optional.rev190614.netconf.node.fields.optional.topology;

import org.taldavo.yangtools.yang.binding.Identifier;

/**
 * Key of the node list.
 */
public class NodeKey implements Identifier<Node> {
    private static final long serialVersionUID = 1L;
}
