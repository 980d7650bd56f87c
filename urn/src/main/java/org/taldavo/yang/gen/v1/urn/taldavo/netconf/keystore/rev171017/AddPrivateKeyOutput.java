package org.taldavo.yang.gen.v1.urn.taldavo.netconf.keystore.rev171017;

import org.taldavo.yangtools.yang.binding.Augmentable;
import org.taldavo.yangtools.yang.binding.RpcOutput;

/**
 * Output of the {@code add-private-key} RPC.
 */
public interface AddPrivateKeyOutput extends RpcOutput, Augmentable<AddPrivateKeyOutput> {
}
