package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.netconf.base._1._0.rev110601;

import org.taldavo.yangtools.yang.binding.Augmentable;
import org.taldavo.yangtools.yang.binding.RpcInput;

/**
 * Input of the {@code copy-config} RPC.
 */
public interface CopyConfigInput extends RpcInput, Augmentable<CopyConfigInput> {
}
