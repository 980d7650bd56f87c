/*
 * Declares the server-or-user choice node as a marker type with no accessors of its own;
 * ChoiceIn<ChangedBy> binds the choice to ChangedBy, and QNAME names the node through
 * $YangModuleInfoImpl.qnameOf.
 */
package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.netconf.notifications.rev120206.changed.by.parms.changed.by;

import org.eclipse.jdt.annotation.NonNull;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.netconf.notifications.rev120206.$YangModuleInfoImpl;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.netconf.notifications.rev120206.changed.by.parms.ChangedBy;
import org.taldavo.yangtools.yang.binding.ChoiceIn;
import org.taldavo.yangtools.yang.common.QName;

public interface ServerOrUser
    extends
    ChoiceIn<ChangedBy>
{


    @NonNull QName QNAME = $YangModuleInfoImpl.qnameOf("server-or-user");

}
