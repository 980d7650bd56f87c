package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.netconf.notifications.rev120206;

import org.taldavo.yangtools.yang.binding.Augmentable;
import org.taldavo.yangtools.yang.binding.DataObject;
import org.taldavo.yangtools.yang.binding.Notification;

/**
 * Generated when a NETCONF session ends.
 */
public interface NetconfSessionEnd extends DataObject, Augmentable<NetconfSessionEnd>, Notification {
}
