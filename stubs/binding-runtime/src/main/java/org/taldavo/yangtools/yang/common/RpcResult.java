/*
 * Stand-in for the binding runtime's RpcResult, which no registry serves here (see README.md).
 */
package org.taldavo.yangtools.yang.common;

/**
 * The result of an RPC call.
 */
public interface RpcResult<T> {
}
