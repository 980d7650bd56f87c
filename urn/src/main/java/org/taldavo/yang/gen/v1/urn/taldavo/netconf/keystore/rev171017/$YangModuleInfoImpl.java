/*
 * Describes the netconf-keystore module through one eagerly built instance whose NAME fixes the
 * namespace and revision. qnameOf derives QNames for this module's nodes from it.
 */
package org.taldavo.yang.gen.v1.urn.taldavo.netconf.keystore.rev171017;

import org.taldavo.yangtools.yang.binding.YangModuleInfo;
import org.taldavo.yangtools.yang.common.QName;

/**
 * Module info of module <b>netconf-keystore</b>, revision 2017-10-17.
 */
public final class $YangModuleInfoImpl implements YangModuleInfo {

    private static final QName NAME = QName.create("urn:taldavo:netconf:keystore", "2017-10-17", "netconf-keystore");

    private static final YangModuleInfo INSTANCE = new $YangModuleInfoImpl();

    /**
     * Private, so the INSTANCE returned by getInstance stays the only object.
     */
    private $YangModuleInfoImpl() {
    }

    public static YangModuleInfo getInstance() {
        return INSTANCE;
    }

    /**
     * Creates a QName with the given local name in this module's namespace and revision.
     */
    public static QName qnameOf(final String localName) {
        // Reuses NAME's namespace and revision and swaps in the given local name.
        return QName.create(NAME, localName);
    }

    @Override
    public QName getName() {
        return NAME;
    }
}
