package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104;

import org.taldavo.yangtools.yang.binding.NotificationListener;

/**
 * Interface for listening to notifications from the ietf-yang-library module.
 */
public interface IetfYangLibraryListener extends NotificationListener {
    /**
     * YangLibraryUpdate notification invoked.
     * @param notification Notification object.
     */
    void onYangLibraryUpdate(YangLibraryUpdate notification);

    /**
     * YangLibraryChange notification invoked.
     * @param notification Notification object.
     */
    @Deprecated
    void onYangLibraryChange(YangLibraryChange notification);

}
