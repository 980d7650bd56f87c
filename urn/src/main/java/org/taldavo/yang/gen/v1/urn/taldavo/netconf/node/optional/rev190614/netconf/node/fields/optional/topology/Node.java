package org.taldavo.yang.gen.v1.urn.taldavo.netconf.node.optional.rev190614.netconf.node.fields.optional.topology;

import com.google.common.base.MoreObjects;

import java.util.Objects;

import org.eclipse.jdt.annotation.NonNull;
import org.taldavo.yang.gen.v1.urn.taldavo.netconf.node.optional.rev190614.$YangModuleInfoImpl;
import org.taldavo.yang.gen.v1.urn.taldavo.netconf.node.optional.rev190614.netconf.node.fields.optional.Topology;
import org.taldavo.yang.gen.v1.urn.taldavo.netconf.node.optional.rev190614.netconf.node.fields.optional.topology.node.DatastoreLock;
import org.taldavo.yang.gen.v1.urn.tbd.params.xml.ns.yang.network.topology.rev131021.NodeId;
import org.taldavo.yangtools.yang.binding.Augmentable;
import org.taldavo.yangtools.yang.binding.ChildOf;
import org.taldavo.yangtools.yang.binding.CodeHelpers;
import org.taldavo.yangtools.yang.binding.Identifiable;
import org.taldavo.yangtools.yang.common.QName;

/**
 * Node entry which contains the node lock status.
 *
 * @see NodeKey
 * @see DatastoreLock
 *
 */
public interface Node
        extends
        ChildOf<Topology>,
        Augmentable<Node>,
        Identifiable<NodeKey> {


    /**
     * Reference to NodeId which is identifier of the network Node within list of other Nodes in Topology.
     *
     * @return {@code NodeId} nodeId
     */
    NodeId getNodeId();

    /**
     * Locking data related to the Netconf device.
     *
     * @return {@code DatastoreLock} datastoreLock
     */
    DatastoreLock getDatastoreLock();

    /**
     * Identifies this node within its topology's node map.
     */
    @Override
    NodeKey key();

    /**
     * Return {@code QName} for this Java Type.
     *
     * @return QName
     */
    @NonNull static final QName QNAME = $YangModuleInfoImpl.qnameOf("node");

    @Override
    default Class<Node> implementedInterface() {
        return Node.class;
    }

    /**
     * Default implementation of {@link java.lang.Object#hashCode()} contract for this interface.
     * Implementations of this interface should use this method to fill out
     * {@link java.lang.Object#hashCode()} method implementation.
     *
     * @param obj Object for which to generate hashCode() result.
     * @return Hash code value of data modeled by this interface.
     * @throws NullPointerException if {@code obj} is null
     */
    static int bindingHashCode(final @NonNull Node obj) {
        // Hashes the same parts bindingEquals compares. A null lock or node id contributes 0.
        final int prime = 31;
        int result = 1;
        result = prime * result + Objects.hashCode(obj.getDatastoreLock());
        result = prime * result + Objects.hashCode(obj.getNodeId());
        result = prime * result + obj.augmentations().hashCode();
        return result;
    }

    /**
     * Default implementation of {@link java.lang.Object#equals(java.lang.Object)} contract for this interface.
     * Implementations of this interface should use this method to fill out
     * {@link java.lang.Object#equals(java.lang.Object)} method implementation.
     *
     * @param thisObj Object which is subject of equality testing.
     * @param obj Object to which is the first object compared
     * @return {@code true} if the objects are equal, {@code false} otherwise.
     * @throws NullPointerException if {@code thisObj} is {@code null}
     */
    static boolean bindingEquals(final @NonNull Node thisObj, final Object obj) {
        if (thisObj == obj) {
            return true;
        }
        final Node other = CodeHelpers.checkCast(Node.class, obj);
        if (other == null) {
            return false;
        }
        // The node id is compared first because it differs between distinct entries of one
        // topology.
        if (!Objects.equals(thisObj.getNodeId(), other.getNodeId())) {
            return false;
        }
        // Two nodes with no lock status (both null) count as equal here.
        if (!Objects.equals(thisObj.getDatastoreLock(), other.getDatastoreLock())) {
            return false;
        }
        return thisObj.augmentations().equals(other.augmentations());
    }

    /**
     * Default implementation of {@link java.lang.Object#toString()} contract for this interface.
     * Implementations of this interface should use this method to fill out {@link java.lang.Object#toString()} method
     * implementation.
     *
     * @param obj Object for which to generate toString() result.
     * @return {@link java.lang.String} value of data modeled by this interface.
     * @throws NullPointerException if {@code obj} is null
     */
    static String bindingToString(final @NonNull Node obj) {
        // Output order is datastoreLock, nodeId, augmentation, independent of the order equals
        // uses.
        final MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper("Node");
        CodeHelpers.appendValue(helper, "datastoreLock", obj.getDatastoreLock());
        CodeHelpers.appendValue(helper, "nodeId", obj.getNodeId());
        CodeHelpers.appendValue(helper, "augmentation", obj.augmentations().values());
        return helper.toString();
    }
}
