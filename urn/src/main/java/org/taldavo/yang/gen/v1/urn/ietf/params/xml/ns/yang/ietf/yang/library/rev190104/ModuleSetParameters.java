/*
 * Gives a module set's name and its implemented and import-only modules. Both maps are nullable,
 * so readers check each one before use.
 */
package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104;

import java.util.Map;

import org.eclipse.jdt.annotation.Nullable;
import org.taldavo.yangtools.yang.binding.DataObject;

/**
 * The name and modules of a module set. The module maps may be null.
 */
public interface ModuleSetParameters
    extends
    DataObject
{

    /**
     * Narrowed to subtypes of ModuleSetParameters.
     */
    @Override
    Class<? extends ModuleSetParameters> implementedInterface();

    /**
     * An arbitrary name of the module set.
     */
    String getName();

    /**
     * The modules implemented in this module set.
     */
    @Nullable Map<?, ?> getModule();

    /**
     * The modules imported, but not implemented, in this module set.
     */
    @Nullable Map<?, ?> getImportOnlyModule();
}
