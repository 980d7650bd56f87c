package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.netconf.base._1._0.rev110601.copy.config.input.source;

import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.netconf.base._1._0.rev110601.copy.config.input.Source;
import org.taldavo.yangtools.yang.binding.ChoiceIn;

/**
 * The choice of the source configuration of the {@code copy-config} RPC.
 */
public interface ConfigSource extends ChoiceIn<Source> {
}
