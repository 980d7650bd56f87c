/*
 * Declares the three keyed maps shared by types that describe a YANG library: datastores under
 * DatastoreKey, module sets under ModuleSetKey and schemas under SchemaKey. Each entry is reached
 * through its key type. Module set and schema keys compare by name only, so two entries with the
 * same name can't both sit in one map.
 */
package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104;

import java.util.Map;

import org.eclipse.jdt.annotation.Nullable;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104.yang.library.parameters.Datastore;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104.yang.library.parameters.DatastoreKey;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104.yang.library.parameters.ModuleSet;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104.yang.library.parameters.ModuleSetKey;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104.yang.library.parameters.Schema;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104.yang.library.parameters.SchemaKey;
import org.taldavo.yangtools.yang.binding.DataObject;

/**
 * The datastores, module sets and schemas of a YANG library. Each map may be null.
 */
public interface YangLibraryParameters
    extends
    DataObject
{

    /**
     * Narrowed so that any implementer must report a class extending this interface, such as a
     * more specific subinterface.
     */
    @Override
    Class<? extends YangLibraryParameters> implementedInterface();

    /**
     * The datastores supported by the server, by name.
     */
    @Nullable Map<DatastoreKey, Datastore> getDatastore();

    /**
     * The module sets known to the server, by name.
     */
    @Nullable Map<ModuleSetKey, ModuleSet> getModuleSet();

    /**
     * The schemas supported by the server, by name.
     */
    @Nullable Map<SchemaKey, Schema> getSchema();
}
