package org.taldavo.yang.gen.v1.urn.taldavo.netconf.node.optional.rev190614.netconf.node.fields.optional.topology.node;

import org.taldavo.yang.gen.v1.urn.taldavo.netconf.node.optional.rev190614.netconf.node.fields.optional.topology.Node;
import org.taldavo.yangtools.yang.binding.ChildOf;

/**
 * Locking data of a NETCONF device.
 */
public interface DatastoreLock extends ChildOf<Node> {
}
