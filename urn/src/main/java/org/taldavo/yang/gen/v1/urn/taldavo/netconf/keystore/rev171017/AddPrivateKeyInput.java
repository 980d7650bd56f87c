package org.taldavo.yang.gen.v1.urn.taldavo.netconf.keystore.rev171017;

import org.taldavo.yangtools.yang.binding.Augmentable;
import org.taldavo.yangtools.yang.binding.RpcInput;

/**
 * Input of the {@code add-private-key} RPC.
 */
public interface AddPrivateKeyInput extends RpcInput, Augmentable<AddPrivateKeyInput> {
}
