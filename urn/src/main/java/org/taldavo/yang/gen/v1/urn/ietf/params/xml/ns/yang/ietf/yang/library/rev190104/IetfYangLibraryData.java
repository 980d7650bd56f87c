package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104;

import org.taldavo.yangtools.yang.binding.DataRoot;

public interface IetfYangLibraryData
    extends
    DataRoot
{


    /**
     * The YANG library contains sufficient information for a client
     * to use the YANG module library to retrieve the YANG modules
     * supported by a server.
     *
     */
    YangLibrary getYangLibrary();

    /**
     * Deprecated accessor for the older modules-state container. getYangLibrary returns the newer
     * structure.
     */
    @Deprecated
    ModulesState getModulesState();

}
