/*
 * Describes the top-level private-keys data node as a binding interface. It holds a QName that
 * ties it to its schema node, a nullable getter for a map of private key entries keyed by
 * PrivateKeyKey, and a null-safe variant of that getter.
 */
package org.taldavo.yang.gen.v1.urn.taldavo.netconf.keystore.rev171017;

import java.util.Map;

import org.eclipse.jdt.annotation.NonNull;
import org.eclipse.jdt.annotation.Nullable;
import org.taldavo.yang.gen.v1.urn.taldavo.netconf.keystore.rev171017._private.keys.PrivateKey;
import org.taldavo.yang.gen.v1.urn.taldavo.netconf.keystore.rev171017._private.keys.PrivateKeyKey;
import org.taldavo.yangtools.yang.binding.CodeHelpers;
import org.taldavo.yangtools.yang.binding.DataObject;
import org.taldavo.yangtools.yang.common.QName;

/**
 * This is the top-level container for private key management.
 */
public interface PrivateKeys
    extends
    DataObject
{



    public static final @NonNull QName QNAME = $YangModuleInfoImpl.qnameOf("private-keys");

    @Override
    public Class<? extends PrivateKeys> implementedInterface();

    /**
     * The private keys, indexed by their keys.
     */
@Nullable 
    Map<PrivateKeyKey, PrivateKey> getPrivateKey();
    default @NonNull Map<PrivateKeyKey, PrivateKey> nonnullPrivateKey() {
        return CodeHelpers.nonnull(getPrivateKey());
    }


}
