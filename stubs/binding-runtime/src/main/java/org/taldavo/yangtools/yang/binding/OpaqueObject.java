/*
 * Stand-in for the binding runtime's OpaqueObject, which no registry serves here (see README.md).
 */
package org.taldavo.yangtools.yang.binding;

/**
 * Data whose content the binding does not model, such as an anydata or anyxml node.
 */
public interface OpaqueObject<T extends OpaqueObject<T>> extends DataObject {
}
