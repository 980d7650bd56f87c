/*
 * Declares a reusable grouping that holds a nullable list of Uri locations; it extends only
 * DataObject, so each type that includes it supplies its own parent and augmentation rules.
 */
package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104;

import java.util.List;

import org.eclipse.jdt.annotation.NonNull;
import org.eclipse.jdt.annotation.Nullable;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.inet.types.rev130715.Uri;
import org.taldavo.yangtools.yang.binding.DataObject;
import org.taldavo.yangtools.yang.common.QName;

public interface LocationLeafList
    extends
    DataObject
{

    @NonNull QName QNAME = $YangModuleInfoImpl.qnameOf("location-leaf-list");


    /**
     * This is left abstract so that each type mixing in the grouping reports its own interface.
     */
    @Override
    Class<? extends LocationLeafList> implementedInterface();

    /**
     * Locations identifying the schema for the module or submodule.
     *
     * @return {@code java.util.List}
     */
    @Nullable List<Uri> getLocation();

}
