/*
 * Stand-in for the binding runtime's YangModelBindingProvider, which no registry serves here (see
 * README.md).
 */
package org.taldavo.yangtools.yang.binding;

/**
 * Found with {@link java.util.ServiceLoader}: gives the module info of one generated module.
 */
public interface YangModelBindingProvider {

    YangModuleInfo getModuleInfo();
}
