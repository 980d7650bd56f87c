/*
 * Identifies the ietf-netconf YANG module by one QName of namespace, revision and name, and serves
 * it through a single shared instance.
 */
package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.netconf.base._1._0.rev110601;

import org.taldavo.yangtools.yang.binding.YangModuleInfo;
import org.taldavo.yangtools.yang.common.QName;

/**
 * Module info of module <b>ietf-netconf</b>, revision 2011-06-01.
 */
public final class $YangModuleInfoImpl implements YangModuleInfo {

    private static final QName NAME = QName.create("urn:ietf:params:xml:ns:netconf:base:1.0", "2011-06-01", "ietf-netconf");

    /**
     * Built once when the class initializes; the private constructor keeps it the only instance.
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
        // Child names take NAME's namespace and revision, so only localName varies.
        return QName.create(NAME, localName);
    }

    @Override
    public QName getName() {
        return NAME;
    }
}
