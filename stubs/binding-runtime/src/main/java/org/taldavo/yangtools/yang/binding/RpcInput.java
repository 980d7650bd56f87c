/*
 * Stand-in for the binding runtime's RpcInput, which no registry serves here (see README.md).
 */
package org.taldavo.yangtools.yang.binding;

/**
 * The input of an RPC.
 */
public interface RpcInput extends DataObject {
}
