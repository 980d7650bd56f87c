package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.netconf.notifications.rev120206;

import org.taldavo.yangtools.yang.binding.DataObject;

/**
 * Common parameters to identify the source of a change event.
 */
public interface ChangedByParms extends DataObject {
}
