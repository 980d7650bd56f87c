package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104;

import org.taldavo.yangtools.yang.binding.YangModelBindingProvider;
import org.taldavo.yangtools.yang.binding.YangModuleInfo;

/**
 * Yang Module Binding Info provider class for module ietf-yang-library.
 */
public final class $YangModelBindingProvider implements YangModelBindingProvider {
    /**
     * Delegates to this package's module info class, so the provider answers for ietf-yang-library
     * only.
     */
    @Override
    public YangModuleInfo getModuleInfo() {
        return $YangModuleInfoImpl.getInstance();
    }

}
