package org.taldavo.yang.gen.v1.urn.taldavo.netconf.node.optional.rev190614.netconf.node.fields.optional;

import com.google.common.base.MoreObjects;

import java.util.Map;
import java.util.Objects;

import org.eclipse.jdt.annotation.NonNull;
import org.eclipse.jdt.annotation.Nullable;
import org.taldavo.yang.gen.v1.urn.taldavo.netconf.node.optional.rev190614.$YangModuleInfoImpl;
import org.taldavo.yang.gen.v1.urn.taldavo.netconf.node.optional.rev190614.NetconfNodeFieldsOptional;
import org.taldavo.yang.gen.v1.urn.taldavo.netconf.node.optional.rev190614.netconf.node.fields.optional.topology.Node;
import org.taldavo.yang.gen.v1.urn.taldavo.netconf.node.optional.rev190614.netconf.node.fields.optional.topology.NodeKey;
import org.taldavo.yang.gen.v1.urn.tbd.params.xml.ns.yang.network.topology.rev131021.TopologyId;
import org.taldavo.yangtools.yang.binding.Augmentable;
import org.taldavo.yangtools.yang.binding.ChildOf;
import org.taldavo.yangtools.yang.binding.CodeHelpers;
import org.taldavo.yangtools.yang.binding.Identifiable;
import org.taldavo.yangtools.yang.common.QName;

/**
 * Topology entry whose nodes carry their lock status.
 *
 * @see Node
 *
 */
public interface Topology
        extends
        ChildOf<NetconfNodeFieldsOptional>,
        Augmentable<Topology>,
        Identifiable<TopologyKey> {


    /**
     * Identifier of the network topology.
     *
     * @return {@code TopologyId} topologyId
     */
    TopologyId getTopologyId();

    /**
     * Nodes of this topology, each with its lock status.
     *
     * @return {@code Map<NodeKey, Node>} node
     */
    @Nullable
    Map<NodeKey, Node> getNode();

    /**
     * Nodes of this topology, each with its lock status.
     *
     * @return {@code Map<NodeKey, Node>} node
     */
    default @NonNull Map<NodeKey, Node> nonnullNode() {
        // Use this when iterating nodes: an unset list comes back as a non-null map instead of
        // null.
        return CodeHelpers.nonnull(getNode());
    }

    /**
     * Identifies this entry within its parent topology list.
     */
    @Override
    TopologyKey key();

    /**
     * Return {@code QName} for this Java Type.
     *
     * @return QName
     */
    @NonNull static final QName QNAME = $YangModuleInfoImpl.qnameOf("topology");

    @Override
    default Class<Topology> implementedInterface() {
        return Topology.class;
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
    static int bindingHashCode(final @NonNull Topology obj) {
        // Hash order (node, topologyId, augmentations) differs from the equals order, but both
        // cover the same parts. An unset node list and an empty one both hash as 0, yet they are
        // not equal.
        final int prime = 31;
        int result = 1;
        result = prime * result + Objects.hashCode(obj.getNode());
        result = prime * result + Objects.hashCode(obj.getTopologyId());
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
    static boolean bindingEquals(final @NonNull Topology thisObj, final Object obj) {
        if (thisObj == obj) {
            return true;
        }
        final Topology other = CodeHelpers.checkCast(Topology.class, obj);
        if (other == null) {
            return false;
        }
        // The topology id is checked first, so entries of different topologies are rejected before
        // their node maps, which may be large, are compared.
        if (!Objects.equals(thisObj.getTopologyId(), other.getTopologyId())) {
            return false;
        }
        // Map equality ignores entry order and compares each Node through its own equals.
        if (!Objects.equals(thisObj.getNode(), other.getNode())) {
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
    static String bindingToString(final @NonNull Topology obj) {
        final MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper("Topology");
        // Prints the whole node map, so output grows with the number of nodes.
        CodeHelpers.appendValue(helper, "node", obj.getNode());
        CodeHelpers.appendValue(helper, "topologyId", obj.getTopologyId());
        CodeHelpers.appendValue(helper, "augmentation", obj.augmentations().values());
        return helper.toString();
    }
}
