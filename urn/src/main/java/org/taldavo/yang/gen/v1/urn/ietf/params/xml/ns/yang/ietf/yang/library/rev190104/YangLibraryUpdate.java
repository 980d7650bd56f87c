package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104;

import org.taldavo.yangtools.yang.binding.Augmentable;
import org.taldavo.yangtools.yang.binding.DataObject;
import org.taldavo.yangtools.yang.binding.Notification;

/**
 * Generated when the content of the YANG library changes.
 */
public interface YangLibraryUpdate extends DataObject, Augmentable<YangLibraryUpdate>, Notification {
}
