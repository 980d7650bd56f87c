package org.taldavo.yang.gen.v1.urn.taldavo.netconf.keystore.rev171017;

import com.google.common.util.concurrent.ListenableFuture;

import edu.umd.cs.findbugs.annotations.CheckReturnValue;

import org.taldavo.yangtools.yang.binding.RpcService;
import org.taldavo.yangtools.yang.common.RpcResult;

/**
 * Interface for implementing the RPCs that manage keystore entries, private keys and trusted certificates.
 */
public interface NetconfKeystoreService extends RpcService {


    /**
     * Add a new keystore entry.
     *
     * @param input of addKeystoreEntry
     * @return A {@link java.util.concurrent.Future} object where the result of the corresponding RPC
     *         call can be collected.
     */
    @CheckReturnValue
    ListenableFuture<RpcResult<AddKeystoreEntryOutput>> addKeystoreEntry (AddKeystoreEntryInput input);
    /**
     * Remove an existing keystore entry.
     *
     * @param input of removeKeystoreEntry
     * @return A {@link java.util.concurrent.Future} object where the result of the corresponding RPC
     *         call can be collected.
     */
    @CheckReturnValue
    ListenableFuture<RpcResult<RemoveKeystoreEntryOutput>> removeKeystoreEntry (RemoveKeystoreEntryInput input);
    /**
     * Adds a new private key.
     *
     * @param input of addPrivateKey
     * @return A {@link java.util.concurrent.Future} object where the result of the corresponding RPC
     *         call can be collected.
     */
    @CheckReturnValue
    ListenableFuture<RpcResult<AddPrivateKeyOutput>> addPrivateKey (AddPrivateKeyInput input);
    /**
     * Removes an existing private key.
     *
     * @param input of removePrivateKey
     * @return A {@link java.util.concurrent.Future} object where the result of the corresponding RPC
     *         call can be collected.
     */
    @CheckReturnValue
    ListenableFuture<RpcResult<RemovePrivateKeyOutput>> removePrivateKey (RemovePrivateKeyInput input);
    /**
     * Adds a new trusted certificate.
     *
     * @param input of addTrustedCertificate
     * @return A {@link java.util.concurrent.Future} object where the result of the corresponding RPC
     *         call can be collected.
     */
    @CheckReturnValue
    ListenableFuture<RpcResult<AddTrustedCertificateOutput>> addTrustedCertificate (AddTrustedCertificateInput input);
    /**
     * Removes an existing trusted certificate.
     *
     * @param input of removeTrustedCertificate
     * @return A {@link java.util.concurrent.Future} object where the result of the corresponding RPC
     *         call can be collected.
     */
    @CheckReturnValue
    ListenableFuture<RpcResult<RemoveTrustedCertificateOutput>> removeTrustedCertificate (RemoveTrustedCertificateInput input);

}
