/*
 * Deprecated data object that exposes a server's supported modules as a map. The map may be null,
 * so callers must check it before use.
 */
package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104;

import java.util.Map;

import org.eclipse.jdt.annotation.Nullable;
import org.taldavo.yangtools.yang.binding.DataObject;

/**
 * The modules supported by a server. The map may be null.
 */
@Deprecated
public interface ModuleList
    extends
    DataObject
{

    /**
     * Redeclared so that implementations name a ModuleList subtype.
     */
    @Override
    Class<? extends ModuleList> implementedInterface();

    /**
     * Each entry represents one revision of one module currently supported by the server.
     */
    @Nullable Map<?, ?> getModule();
}
