/*
 * Stand-in for the binding runtime's DataObject, which no registry serves here (see README.md).
 */
package org.taldavo.yangtools.yang.binding;

/**
 * Data modelled by a generated interface.
 */
public interface DataObject {

    /**
     * Returns the generated interface this object implements, whatever its implementing class.
     */
    Class<? extends DataObject> implementedInterface();
}
