/*
 * Key type for private-key entries; with no equals of its own, instances compare by identity.
 */
package org.taldavo.yang.gen.v1.urn.taldavo.netconf.keystore.rev171017._private.keys;

import org.taldavo.yangtools.yang.binding.Identifier;

/**
 * Key of the private-key list.
 */
public class PrivateKeyKey implements Identifier<PrivateKey> {
    private static final long serialVersionUID = 1L;
}
