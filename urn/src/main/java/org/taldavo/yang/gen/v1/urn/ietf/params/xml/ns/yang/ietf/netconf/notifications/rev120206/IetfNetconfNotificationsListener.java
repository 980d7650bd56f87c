package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.netconf.notifications.rev120206;

import org.taldavo.yangtools.yang.binding.NotificationListener;

/**
 * Interface for listening to notifications from the ietf-netconf-notifications module.
 */
public interface IetfNetconfNotificationsListener extends NotificationListener {
    /**
     * NetconfConfigChange notification invoked.
     * @param notification Notification object.
     */
    void onNetconfConfigChange(NetconfConfigChange notification);

    /**
     * NetconfCapabilityChange notification invoked.
     * @param notification Notification object.
     */
    void onNetconfCapabilityChange(NetconfCapabilityChange notification);

    /**
     * NetconfSessionStart notification invoked.
     * @param notification Notification object.
     */
    void onNetconfSessionStart(NetconfSessionStart notification);

    /**
     * NetconfSessionEnd notification invoked.
     * @param notification Notification object.
     */
    void onNetconfSessionEnd(NetconfSessionEnd notification);

    /**
     * NetconfConfirmedCommit notification invoked.
     * @param notification Notification object.
     */
    void onNetconfConfirmedCommit(NetconfConfirmedCommit notification);

}
