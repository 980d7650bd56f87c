/*
 * Names the ietf-netconf-notifications YANG module with one QName and exposes it through one
 * eagerly built instance. qnameOf mints further names in the same module.
 */
package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.netconf.notifications.rev120206;

import org.taldavo.yangtools.yang.binding.YangModuleInfo;
import org.taldavo.yangtools.yang.common.QName;

/**
 * Module info of module <b>ietf-netconf-notifications</b>, revision 2012-02-06.
 */
public final class $YangModuleInfoImpl implements YangModuleInfo {

    private static final QName NAME = QName.create("urn:ietf:params:xml:ns:yang:ietf-netconf-notifications", "2012-02-06", "ietf-netconf-notifications");

    /**
     * Static initialization creates it before any getInstance call, so all callers share it.
     */
    private static final YangModuleInfo INSTANCE = new $YangModuleInfoImpl();

    private $YangModuleInfoImpl() {
    }

    public static YangModuleInfo getInstance() {
        return INSTANCE;
    }

    /**
     * Creates a QName with the given local name in this module's namespace and revision.
     */
    public static QName qnameOf(final String localName) {
        // Only localName varies; the namespace and revision come from NAME.
        return QName.create(NAME, localName);
    }

    @Override
    public QName getName() {
        return NAME;
    }
}
