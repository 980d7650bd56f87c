/*
 * Stand-in for the binding runtime's YangModuleInfo, which no registry serves here (see README.md).
 */
package org.taldavo.yangtools.yang.binding;

import org.taldavo.yangtools.yang.common.QName;

/**
 * Describes a YANG module.
 */
public interface YangModuleInfo {

    /**
     * Returns the module's name, in its namespace and revision.
     */
    QName getName();
}
