package org.taldavo.yang.gen.v1.urn.taldavo.netconf.keystore.rev171017._private.keys;

import org.taldavo.yang.gen.v1.urn.taldavo.netconf.keystore.rev171017.PrivateKeys;
import org.taldavo.yangtools.yang.binding.Augmentable;
import org.taldavo.yangtools.yang.binding.ChildOf;
import org.taldavo.yangtools.yang.binding.Identifiable;

/**
 * A private key, an entry of the private-key list.
 */
public interface PrivateKey extends ChildOf<PrivateKeys>, Augmentable<PrivateKey>, Identifiable<PrivateKeyKey> {
}
