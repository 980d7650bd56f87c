/*
 * Stand-in for the binding runtime's RpcService, which no registry serves here (see README.md).
 */
package org.taldavo.yangtools.yang.binding;

/**
 * A service implementing the RPCs of a module.
 */
public interface RpcService {
}
