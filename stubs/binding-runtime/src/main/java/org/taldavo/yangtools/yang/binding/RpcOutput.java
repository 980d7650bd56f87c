/*
 * Stand-in for the binding runtime's RpcOutput, which no registry serves here (see README.md).
 */
package org.taldavo.yangtools.yang.binding;

/**
 * The output of an RPC.
 */
public interface RpcOutput extends DataObject {
}
